/*
 * Fetches the gift list through a GiftApi from the shared RetrofitFactory and returns that
 * Observable unchanged, with no arguments, caching or error handling.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.GiftApi;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.services.GiftService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class GiftImpl implements GiftService {

    /**
     * 获取礼物列表
     */
    @Override
    public Observable<Response<FindGiftListBean>> FindGiftList() {
        return RetrofitFactory.getInstance().create(GiftApi.class)
                .FindGiftList();
    }

}
