/*
 * Reads the account's third-party info from ServiceApiServer and binds through UserApiServer with
 * a code (bindWx) or a token (bindQQ). Each bind wraps its one argument in a request object and
 * returns the API's Observable unchanged; getInfo makes the same call as MineModel.getThirdInfo.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.ui.contract.InfoContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.Observable;

public class InfoModel implements InfoContract.IModel {

    @Override
    public Observable<ThirdResult> getInfo() {
        return ServiceApiServer.get().getThirdInfo();
    }

    @Override
    public Observable<NullResult> bindWx(String code) {
        return UserApiServer.get().bindWx(new WXRequest(code));
    }

    @Override
    public Observable<NullResult> bindQQ(String token) {
        return UserApiServer.get().bindQQ(new QQRequest(token));
    }
}
