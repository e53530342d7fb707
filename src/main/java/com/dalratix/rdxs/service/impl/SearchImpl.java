/*
 * Search-page requests: recommended regions for a position, paged keyword search results, and
 * paged content for a region. Each method forwards its String arguments unchanged to a SearchApi
 * from the shared RetrofitFactory and returns the Observable of Response as it is.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.SearchApi;
import com.dalratix.rdxs.service.bean.RecommendContentListByRegionIdBean;
import com.dalratix.rdxs.service.bean.SearchBookListBean;
import com.dalratix.rdxs.service.bean.SearchPageRecommendRegionListBean;
import com.dalratix.rdxs.service.services.SearchService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class SearchImpl implements SearchService {

    /**
     * 搜索页推荐区域列表
     */
    @Override
    public Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(String recommendPosition) {
        // Only recommendPosition is sent.
        return RetrofitFactory.getInstance().create(SearchApi.class)
                .SearchPageRecommendRegionList(recommendPosition);
    }

    /**
     * 搜索结果列表
     */
    @Override
    public Observable<Response<SearchBookListBean>> SearchBookList(String pageNum,
                                                                   String pageSize,
                                                                   String searchContent) {

        // Paging comes first and searchContent last. The text is sent as typed, with no trimming
        // or empty check here.
        return RetrofitFactory.getInstance().create(SearchApi.class)
                .SearchBookList(pageNum,
                        pageSize,
                        searchContent);
    }

    /**
     * 推荐内容列表
     */
    @Override
    public Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(String pageNum, String pageSize, String regionId) {

        // regionId comes after the paging pair, matching the order of
        // SearchApi.RecommendContentListByRegionId.
        return RetrofitFactory.getInstance().create(SearchApi.class)
                .RecommendContentListByRegionId(pageNum,
                        pageSize,
                        regionId);
    }
}
