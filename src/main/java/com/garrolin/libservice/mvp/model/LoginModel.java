/*
 * Serves the login page by combining the code request used by the phone-code and bind models with
 * the WeChat and QQ logins used by FastLoginModel. Each call returns the ServiceApiServer
 * Observable unchanged.
 */
package com.garrolin.libservice.mvp.model;

import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.WXRequest;
import com.garrolin.libservice.ui.contract.LoginContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * 登录页：验证码与第三方登录
 */
public class LoginModel implements LoginContract.IModel {

    @Override
    public Observable<NullResult> getCode(String phone, String type) {
        // Built the same way as in BindPhoneModel and PhoneCodeModel; the type is passed through
        // as given.
        return ServiceApiServer.get().getCode(new PhoneCodeRequest(phone, type));
    }

    @Override
    public Observable<LoginResult> loginWx(String code) {
        // The WeChat code is sent inside a WXRequest.
        return ServiceApiServer.get().loginWx(new WXRequest(code));
    }

    @Override
    public Observable<LoginResult> loginQQ(String accessToken) {
        // The access token is sent inside a QQRequest.
        return ServiceApiServer.get().loginQQ(new QQRequest(accessToken));
    }
}
