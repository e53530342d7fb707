/*
 * Fetches home-screen data by handing each contract method to the shared ServiceApiServer instance
 * and returning its Observable unchanged, so the presenter decides when to subscribe. No state is
 * kept between calls.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;
import com.garrolin.libservice.server.entity.home.AdConfigList;
import com.garrolin.libservice.server.request.PopRequest;

import io.reactivex.rxjava3.core.Observable;

public class HomeModel implements HomeContract.IModel {

    @Override
    public Observable<PopAdResult> getPop() {
        // The request is built with the fixed value 2; the other three calls send no request
        // object.
        return ServiceApiServer.get().getPop(new PopRequest(2));
    }

    @Override
    public Observable<UpdateResult> getUpdate() {
        return ServiceApiServer.get().getUpdate();
    }

    @Override
    public Observable<LoginActive> loginActive() {
        return ServiceApiServer.get().loginActive();
    }

    @Override
    public Observable<AdConfigList> getAdConfig() {
        return ServiceApiServer.get().getAdConfig();
    }
}
