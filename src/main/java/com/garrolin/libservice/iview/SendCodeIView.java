/*
 * Callbacks for phone login, which delivers ServerResult<UserResult>, and for sending an SMS code,
 * which reports an int result.
 */
package com.garrolin.libservice.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface SendCodeIView extends BaseView {
    /**
     * 登录成功
     */
    void LoginPhoneReturn(ServerResult<UserResult> result);

    /**
     * 登录失败
     *
     */
    void LoginPhoneOnerrowReturn();


    /**
     * 绑定手机需要验证码   成功 调用验证码的接口
     */
    void wechatGetSmsSendReturn(int result);
    /**
     * Failure counterpart of wechatGetSmsSendReturn, receiving the error message as a string.
     */
    void wechatGetSmsSendOerrow(String msg);

}
