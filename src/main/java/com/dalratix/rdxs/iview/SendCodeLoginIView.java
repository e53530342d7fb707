/*
 * Declares a LoginPhone pair receiving a ServerResult wrapping UserResult, plus
 * wechatGetSmsSendReturn taking an int and wechatGetSmsSendOerrow taking a String.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface SendCodeLoginIView extends BaseView {
    void LoginPhoneReturn(ServerResult<UserResult> result);
    void LoginPhoneOnerrowReturn();
    void wechatGetSmsSendReturn(int code_expire);
    void wechatGetSmsSendOerrow(String msg);





}
