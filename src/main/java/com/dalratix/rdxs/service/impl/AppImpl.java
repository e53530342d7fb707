/*
 * Fetches auto-update information by asking the shared RetrofitFactory for an AppApi and returning
 * that call's Observable unchanged.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.AppApi;
import com.dalratix.rdxs.service.services.AppService;
import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class AppImpl implements AppService {

    /**
     * 自动更新信息
     */
    @Override
    public Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate() {
        // Takes no arguments, so nothing caller-specific is sent from here.
        return RetrofitFactory.getInstance().create(AppApi.class)
                .UpdateAutoUpdate();
    }
}
