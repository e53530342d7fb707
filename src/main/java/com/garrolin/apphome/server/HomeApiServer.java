package com.garrolin.apphome.server;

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
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.n;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Singleton client over HomeApi. Each public call maps a request into a JSONObject, then through
 * the inherited formatParams(), then into the matching mApi method, then through applyScheduler().
 */
public final class HomeApiServer extends ServerApi<HomeApi> {
    /**
     * volatile is required by the double-checked locking in get(). Without it, another thread
     * could see a reference to a partly constructed instance.
     */
    private static volatile HomeApiServer instance;

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * racing threads from each creating an instance.
     */
    public static HomeApiServer get() {
        if (instance == null) {
            synchronized (HomeApiServer.class) {
                if (instance == null) {
                    instance = new HomeApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<HomeApi> createApi() {
        // Must match the ServerApi type argument HomeApi.
        return HomeApi.class;
    }

    /**
     * JSON keys here and in the other adapters are the server's parameter names. Renaming a key
     * changes what is sent, not just how it is labelled.
     */
    private Function<SearchRecRequest, JSONObject> searchRecAdapter() {
        // The lambda may throw the checked JSONException from put because RxJava's Function.apply
        // is declared to throw.
        return searchRecRequest -> {
            JSONObject params = new JSONObject();
            params.put("pageType", searchRecRequest.getPageType());
            return params;
        };
    }

    private Function<SearchRegionRequest, JSONObject> searchRegionAdapter() {
        return searchRegionRequest -> {
            JSONObject params = new JSONObject();
            params.put("regionId", searchRegionRequest.getRegionId());
            params.put("pageNo", searchRegionRequest.getPageNo());
            params.put("pageSize", searchRegionRequest.getPageSize());
            return params;
        };
    }

    private Function<SearchRequest, JSONObject> searchAdapter() {
        return searchRequest -> {
            JSONObject params = new JSONObject();
            params.put("keyword", searchRequest.getKeyword());
            params.put("pageNo", searchRequest.getPageNo());
            params.put("pageSize", searchRequest.getPageSize());
            return params;
        };
    }

    /**
     * Builds the same three keys as repoParamsAdapter from a different request type. Both feed the
     * shared classify endpoint.
     */
    private Function<SortParamsRequest, JSONObject> getSortParamsAdapter() {
        return sortParamsRequest -> {
            JSONObject params = new JSONObject();
            params.put("classifyId", sortParamsRequest.getClassifyId());
            params.put("pageNo", sortParamsRequest.getPageNo());
            params.put("pageSize", sortParamsRequest.getPageSize());
            return params;
        };
    }

    private Function<RepoParamRequest, JSONObject> repoParamsAdapter() {
        return repoParamRequest -> {
            JSONObject params = new JSONObject();
            params.put("classifyId", repoParamRequest.getClassifyId());
            params.put("pageNo", repoParamRequest.getPageNo());
            params.put("pageSize", repoParamRequest.getPageSize());
            return params;
        };
    }

    /**
     * The server receives all eight filter values on every call. With org.json, putting a null
     * value removes the key, so unset filters are left out of the request.
     */
    private Function<RepoRequest, JSONObject> filterRepoAdapter() {
        return repoRequest -> {
            JSONObject params = new JSONObject();
            params.put("firstClassify", repoRequest.getFirstClassify());
            params.put("startWord", repoRequest.getStartWord());
            params.put("endWord", repoRequest.getEndWord());
            params.put("endState", repoRequest.getEndState());
            params.put("isFee", repoRequest.getIsFee());
            params.put("rankType", repoRequest.getRankType());
            params.put("pageNo", repoRequest.getPageNo());
            params.put("pageSize", repoRequest.getPageSize());
            return params;
        };
    }

    /**
     * Sends no pageSize, unlike the other paged adapters. Paging here is driven only by pageNo.
     */
    private Function<RankRequest, JSONObject> getSortBookAdapter() {
        return rankRequest -> {
            JSONObject params = new JSONObject();
            params.put("rankCode", rankRequest.getRankCode());
            params.put("countType", rankRequest.getCountType());
            params.put("classifyId", rankRequest.getClassifyId());
            params.put("pageNo", rankRequest.getPageNo());
            return params;
        };
    }

    private Function<MoreRequest, JSONObject> getMoreAdapter() {
        return moreRequest -> {
            JSONObject params = new JSONObject();
            params.put("regionId", moreRequest.getRegionId());
            params.put("pageNo", moreRequest.getPageNo());
            params.put("pageSize", moreRequest.getPageSize());
            return params;
        };
    }

    /**
     * Step order matters. The adapter produces the JSONObject that formatParams() consumes, and
     * the mApi method then receives the formatted result.
     */
    public n<SearchTypeResult> searchRec(SearchRecRequest request) {
        return n.w3(request)
                .M3(searchRecAdapter())
                .M3(formatParams())
                .n2(mApi::searchRec)
                .n0(applyScheduler());
    }

    public n<SearchRegionResult> searchRegion(SearchRegionRequest request) {
        return n.w3(request)
                .M3(searchRegionAdapter())
                .M3(formatParams())
                .n2(mApi::searchRegion)
                .n0(applyScheduler());
    }

    public n<SearchResult> search(SearchRequest request) {
        return n.w3(request)
                .M3(searchAdapter())
                .M3(formatParams())
                .n2(mApi::search)
                .n0(applyScheduler());
    }

    /**
     * This endpoint takes no caller input, so the chain starts from an empty JSONObject and skips
     * the adapter step.
     */
    public n<SortResult> getSortTab() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getSortTab)
                .n0(applyScheduler());
    }

    public n<SortParamResult> getSortParams(SortParamsRequest request) {
        return n.w3(request)
                .M3(getSortParamsAdapter())
                .M3(formatParams())
                .n2(mApi::getSortParams)
                .n0(applyScheduler());
    }

    public n<RepoParamResult> repoParams(RepoParamRequest request) {
        return n.w3(request)
                .M3(repoParamsAdapter())
                .M3(formatParams())
                .n2(mApi::repoParams)
                .n0(applyScheduler());
    }

    public n<RepoResult> filterRepo(RepoRequest request) {
        return n.w3(request)
                .M3(filterRepoAdapter())
                .M3(formatParams())
                .n2(mApi::filterRepo)
                .n0(applyScheduler());
    }

    public n<SortNovelResult> getSortBook(RankRequest request) {
        return n.w3(request)
                .M3(getSortBookAdapter())
                .M3(formatParams())
                .n2(mApi::getSortBook)
                .n0(applyScheduler());
    }

    /**
     * Calls the same path as searchRegion through getMore, so the response is typed as MoreResult.
     */
    public n<MoreResult> getMore(MoreRequest request) {
        return n.w3(request)
                .M3(getMoreAdapter())
                .M3(formatParams())
                .n2(mApi::getMore)
                .n0(applyScheduler());
    }
}
