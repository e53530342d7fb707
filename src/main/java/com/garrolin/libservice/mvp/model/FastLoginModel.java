/*
 * Serves the quick-login screen with three ways to get a LoginResult. Each method puts one
 * credential into its own request type and returns the ServiceApiServer Observable without adding
 * operators.
 */
package com.garrolin.libservice.mvp.model;

import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.VerifyRequest;
import com.garrolin.libservice.server.request.WXRequest;
import com.garrolin.libservice.ui.contract.FastContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * 一键登录与第三方登录
 */
public class FastLoginModel implements FastContract.IModel {

    @Override
    public Observable<LoginResult> verify(String token) {
        // The token goes to the server's login verification inside a VerifyRequest.
        return ServiceApiServer.get().loginVerify(new VerifyRequest(token));
    }

    @Override
    public Observable<LoginResult> loginWx(String code) {
        // The code is sent inside a WXRequest, to the same endpoint that LoginModel uses.
        return ServiceApiServer.get().loginWx(new WXRequest(code));
    }

    @Override
    public Observable<LoginResult> loginQQ(String accessToken) {
        // The access token is sent inside a QQRequest, the same as in LoginModel.
        return ServiceApiServer.get().loginQQ(new QQRequest(accessToken));
    }
}
