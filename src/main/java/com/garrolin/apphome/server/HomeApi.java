/*
 * Declares the home module's HTTP endpoints as a Retrofit interface. Every method is a GET whose
 * query string comes from the entries of the map passed in, and each returns an RxJava Observable
 * of the server's ServerResult envelope around a typed result. HomeApiServer is the caller: it
 * builds each map from a request object, so the keys a method receives are decided there rather
 * than here.
 */
package com.garrolin.apphome.server;

import c.g.a.a;
import c.g.a.b;

import com.garrolin.apphome.server.entity.result.MoreResult;
import com.garrolin.apphome.server.entity.result.RepoParamResult;
import com.garrolin.apphome.server.entity.result.RepoResult;
import com.garrolin.apphome.server.entity.result.SearchRegionResult;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.server.entity.result.SearchTypeResult;
import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.apphome.server.request.MoreRequest;
import com.garrolin.apphome.server.request.RankRequest;
import com.garrolin.apphome.server.request.RepoParamRequest;
import com.garrolin.apphome.server.request.RepoRequest;
import com.garrolin.apphome.server.request.SearchRecRequest;
import com.garrolin.apphome.server.request.SearchRegionRequest;
import com.garrolin.apphome.server.request.SortParamsRequest;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Two endpoint paths are shared. recommend/getRecommendContentListByRegionId serves both
 * searchRegion and getMore, and classify/getBookClassifyListByParams serves both getSortParams and
 * repoParams, so editing one path string moves only one of the two calls. getSortTab carries no
 * request-class annotation, and HomeApiServer sends it only what formatParams makes of an empty
 * JSON object.
 */
@a
public interface HomeApi {
    /**
     * 搜索模块-获取搜索分类
     */
    @GET("recommend/getSearchPageRecommendRegionList")
    @b(SearchRecRequest.class)

    Observable<ServerResult<SearchTypeResult>> searchRec(@QueryMap Map<String, Object> params);

    /**
     * 搜索模块-搜索数据
     */
    @GET("book/searchBookList")
    @b(SearchRequest.class)
    Observable<ServerResult<SearchResult>> search(@QueryMap Map<String, Object> params);
    /**
     * 搜索模块-分类搜索数据
     */
    @GET("recommend/getRecommendContentListByRegionId")
    @b(SearchRegionRequest.class)
    Observable<ServerResult<SearchRegionResult>> searchRegion(@QueryMap Map<String, Object> params);

    /**
     * Same path as searchRegion, and HomeApiServer fills it with the same regionId, pageNo and
     * pageSize keys. The reply is parsed as MoreResult instead of SearchRegionResult, so one
     * server endpoint is read into two different result shapes.
     */
    @GET("recommend/getRecommendContentListByRegionId")
    @b(MoreRequest.class)
    Observable<ServerResult<MoreResult>> getMore(@QueryMap Map<String, Object> params);
    /**
     * 排行榜分类
     */
    @GET("rank/config/list")
    Observable<ServerResult<SortResult>> getSortTab(@QueryMap Map<String, Object> params);

    /**
     * 排行榜筛选ID
     */
    @GET("classify/getBookClassifyListByParams")
    @b(SortParamsRequest.class)
    Observable<ServerResult<SortParamResult>> getSortParams(@QueryMap Map<String, Object> params);

    /**
     * 获得排行榜小说
     */
    @GET("rank/getRankList")
    @b(RankRequest.class)
    Observable<ServerResult<SortNovelResult>> getSortBook(@QueryMap Map<String, Object> params);

    /**
     * 小说库筛选ID
     */
    @GET("classify/getBookClassifyListByParams")
    @b(RepoParamRequest.class)
    Observable<ServerResult<RepoParamResult>> repoParams(@QueryMap Map<String, Object> params);

    /**
     * 小说库
     */
    @GET("book/getBookListByParams")
    @b(RepoRequest.class)
    Observable<ServerResult<RepoResult>> filterRepo(@QueryMap Map<String, Object> params);
}
