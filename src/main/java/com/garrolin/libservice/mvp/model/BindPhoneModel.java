/*
 * Serves the bind-phone screen. Each method wraps its arguments in a request object and returns
 * the Observable from ServiceApiServer unchanged, leaving subscription and threading to the
 * caller.
 */
package com.garrolin.libservice.mvp.model;

import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.BindPhoneRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * 绑定/更换手机号
 */
public class BindPhoneModel implements BindPhoneContract.IModel {

    @Override
    public Observable<NullResult> getCode(String phone, String type) {
        // The type string is passed through as given. This is the same call that LoginModel and
        // PhoneCodeModel make.
        return ServiceApiServer.get().getCode(new PhoneCodeRequest(phone, type));
    }

    @Override
    public Observable<NullResult> bindPhone(String phone, String code) {
        // The code sent here is the one obtained through getCode.
        return ServiceApiServer.get().bindPhone(new BindPhoneRequest(phone, code));
    }
}
