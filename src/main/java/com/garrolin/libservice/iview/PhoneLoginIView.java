/*
 * Two success and failure callback pairs: one for requesting a verification code, returning
 * RbSuccessBean, and one for login, returning ServerResult<UserResult>. Both failure methods take
 * no arguments.
 */
package com.garrolin.libservice.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface PhoneLoginIView extends BaseView {
    /**
     * 获取验证码成功
     */
    void LoginGetPhoneCodeReturn(RbSuccessBean result);

    /**
     * 获取验证码失败
     *
     */
    void LoginGetPhoneCodeOnerrowReturn();

    /**
     * 登录成功
     */
    void LoginWecatReturn(ServerResult<UserResult> result);

    /**
     * 登录失败
     *
     */
    void LoginWecatOnerrowReturn();
}
