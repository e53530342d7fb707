/*
 * Serves the code-login screen. getCode requests a code for the phone number, and loginPhone sends
 * the phone and that code to get a LoginResult. The Observables are returned unchanged.
 */
package com.garrolin.libservice.mvp.model;

import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.LoginPhoneRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * 验证码登录
 */
public class PhoneCodeModel implements PhoneCodeContract.IModel {

    @Override
    public Observable<NullResult> getCode(String phone, String type) {
        // Built the same way as in LoginModel; the type string passes through unchanged.
        return ServiceApiServer.get().getCode(new PhoneCodeRequest(phone, type));
    }

    @Override
    public Observable<LoginResult> loginPhone(String phone, String code) {
        // The code should come from a getCode call for the same phone number.
        return ServiceApiServer.get().loginPhone(new LoginPhoneRequest(phone, code));
    }
}
