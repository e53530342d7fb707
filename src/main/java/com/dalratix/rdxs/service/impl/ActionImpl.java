/*
 * Looks up the popup for a page type by asking the shared RetrofitFactory instance for an
 * ActionApi and returning that call's Observable unchanged.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.ActionApi;
import com.dalratix.rdxs.service.bean.GetPopByPageTypeBean;
import com.dalratix.rdxs.service.services.ActionService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class ActionImpl implements ActionService {

    /**
     * 获取弹窗跳转
     */
    @Override
    public Observable<Response<GetPopByPageTypeBean>> getPopByPageType(String val) {
        // val is passed through as given, with no check here.
        return RetrofitFactory.getInstance().create(ActionApi.class)
                .getPopByPageType(val);
    }
}
