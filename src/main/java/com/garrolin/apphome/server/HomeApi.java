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

import io.reactivex.rxjava3.core.n;

import java.util.Map;

import retrofit2.v.f_2;
import retrofit2.v.u;

/**
 * Every call takes its query values as a map and returns a stream of ServerResult wrapping a
 * result type specific to that call.
 */
@a
public interface HomeApi {
    /**
     * 搜索模块-获取搜索分类
     */
    @f_2("recommend/getSearchPageRecommendRegionList")
    @b(SearchRecRequest.class)

    n<ServerResult<SearchTypeResult>> searchRec(@u Map<String, Object> params);

    /**
     * 搜索模块-搜索数据
     */
    @f_2("book/searchBookList")
    @b(SearchRequest.class)
    n<ServerResult<SearchResult>> search(@u Map<String, Object> params);
    /**
     * 搜索模块-分类搜索数据
     */
    @f_2("recommend/getRecommendContentListByRegionId")
    @b(SearchRegionRequest.class)
    n<ServerResult<SearchRegionResult>> searchRegion(@u Map<String, Object> params);

    /**
     * Uses the same path as searchRegion, but with MoreRequest and MoreResult instead of
     * SearchRegionRequest and SearchRegionResult. Changing the path here does not change
     * searchRegion.
     */
    @f_2("recommend/getRecommendContentListByRegionId")
    @b(MoreRequest.class)
    n<ServerResult<MoreResult>> getMore(@u Map<String, Object> params);
    /**
     * 排行榜分类
     */
    @f_2("rank/config/list")
    n<ServerResult<SortResult>> getSortTab(@u Map<String, Object> params);

    /**
     * 排行榜筛选ID
     */
    @f_2("classify/getBookClassifyListByParams")
    @b(SortParamsRequest.class)
    n<ServerResult<SortParamResult>> getSortParams(@u Map<String, Object> params);

    /**
     * 获得排行榜小说
     */
    @f_2("rank/getRankList")
    @b(RankRequest.class)
    n<ServerResult<SortNovelResult>> getSortBook(@u Map<String, Object> params);

    /**
     * 小说库筛选ID
     */
    @f_2("classify/getBookClassifyListByParams")
    @b(RepoParamRequest.class)
    n<ServerResult<RepoParamResult>> repoParams(@u Map<String, Object> params);

    /**
     * 小说库
     */
    @f_2("book/getBookListByParams")
    @b(RepoRequest.class)
    n<ServerResult<RepoResult>> filterRepo(@u Map<String, Object> params);
}
