/*
 * Fan-ranking requests forwarded to a RankApi from the shared RetrofitFactory. One fetches a paged
 * fan ranking for a resource and business type; the other fetches a paged list for the current
 * user. Paging values are Strings, with pageNum first.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.RankApi;
import com.dalratix.rdxs.service.bean.FansRankListsBean;
import com.dalratix.rdxs.service.bean.GetFansRankByUserBean;
import com.dalratix.rdxs.service.services.RankService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class RankImpl implements RankService {

    /**
     * 获取粉丝榜详情
     */
    @Override
    public Observable<Response<FansRankListsBean>> FansRankList(String pageNum,
                                                                String pageSize,
                                                                String resourceId,
            String businessType) {
        // resourceId and businessType follow the paging pair, matching the order of
        // RankApi.FansRankList.
        return RetrofitFactory.getInstance().create(RankApi.class)
                .FansRankList(pageNum,
                        pageSize,
                        resourceId,
                        businessType);
    }

    /**
     * 获取用户是否是某个对象的粉丝列表
     */
    @Override
    public Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(String pageNum, String pageSize) {
        // Only the paging pair is sent.
        return RetrofitFactory.getInstance().create(RankApi.class)
                .GetFansRankByUser(pageNum,
                        pageSize);
    }
}
