/*
 * Turns the home module's typed request objects into calls on HomeApi and hands back streams of
 * bare result objects. Each public method follows one pipeline: Observable.just wraps the request,
 * and a private adapter copies its fields into a JSONObject under the server's key names.
 * formatParams then turns that into the query map, flatMap issues the matching HomeApi call
 * through mApi, and compose(applyScheduler()) finishes the stream. The HomeApi methods emit
 * ServerResult<T> while these methods return Observable<T>, so that compose step is also where the
 * envelope is unwrapped. No JSON is built and no call is made until the returned Observable is
 * subscribed.
 */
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Extends ServerApi with HomeApi as the type parameter, which is why mApi can be used as a HomeApi
 * in the method references below.
 */
public final class HomeApiServer extends ServerApi<HomeApi> {
    /**
     * volatile makes the write in get() visible to threads that read instance without taking the
     * lock. Without it, the unlocked first check could see a reference to an object whose
     * construction is not yet visible to that thread.
     */
    private static volatile HomeApiServer instance;

    /**
     * Double-checked lazy singleton. The outer null check skips locking once the instance exists,
     * and the inner check under the class lock stops two threads that both saw null from each
     * creating an instance.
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
        // Must stay the same class as the type parameter given to ServerApi, since mApi is used as
        // a HomeApi throughout.
        return HomeApi.class;
    }

    /**
     * Only pageType is sent for the search-page region list.
     */
    private Function<SearchRecRequest, JSONObject> searchRecAdapter() {
        return searchRecRequest -> {
            JSONObject params = new JSONObject();
            params.put("pageType", searchRecRequest.getPageType());
            return params;
        };
    }

    /**
     * Sends regionId, pageNo and pageSize. getMoreAdapter sends exactly the same three keys to the
     * same path.
     */
    private Function<SearchRegionRequest, JSONObject> searchRegionAdapter() {
        return searchRegionRequest -> {
            JSONObject params = new JSONObject();
            params.put("regionId", searchRegionRequest.getRegionId());
            params.put("pageNo", searchRegionRequest.getPageNo());
            params.put("pageSize", searchRegionRequest.getPageSize());
            return params;
        };
    }

    /**
     * Sends the keyword together with pageNo and pageSize.
     */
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
     * Same three keys and same endpoint path as repoParamsAdapter. The two differ in the request
     * type they read and in the result class the reply is parsed into.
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
     * Library filtering sends eight keys: firstClassify, startWord, endWord, endState, isFee,
     * rankType, pageNo and pageSize, each read straight from RepoRequest.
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
     * Sends rankCode, countType, classifyId and pageNo. Unlike the other paged adapters it has no
     * pageSize key, so this request carries no page length.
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
     * Trace: a SearchRecRequest whose getPageType() returns v becomes {"pageType": v}.
     * formatParams turns that into the map Retrofit appends to
     * recommend/getSearchPageRecommendRegionList as query parameters. The
     * ServerResult<SearchTypeResult> that mApi.searchRec emits leaves compose as a
     * SearchTypeResult.
     */
    public Observable<SearchTypeResult> searchRec(SearchRecRequest request) {
        return Observable.just(request)
                .map(searchRecAdapter())
                .map(formatParams())
                .flatMap(mApi::searchRec)
                .compose(applyScheduler());
    }

    public Observable<SearchRegionResult> searchRegion(SearchRegionRequest request) {
        return Observable.just(request)
                .map(searchRegionAdapter())
                .map(formatParams())
                .flatMap(mApi::searchRegion)
                .compose(applyScheduler());
    }

    public Observable<SearchResult> search(SearchRequest request) {
        return Observable.just(request)
                .map(searchAdapter())
                .map(formatParams())
                .flatMap(mApi::search)
                .compose(applyScheduler());
    }

    /**
     * The only call with no request object and no adapter. It starts from an empty JSONObject, so
     * only what formatParams adds, if anything, reaches the query string.
     */
    public Observable<SortResult> getSortTab() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getSortTab)
                .compose(applyScheduler());
    }

    /**
     * Rank-list classify options, built from SortParamsRequest through getSortParamsAdapter.
     */
    public Observable<SortParamResult> getSortParams(SortParamsRequest request) {
        return Observable.just(request)
                .map(getSortParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::getSortParams)
                .compose(applyScheduler());
    }

    /**
     * Library classify options, built from RepoParamRequest. It goes to the same path as
     * getSortParams but yields a RepoParamResult.
     */
    public Observable<RepoParamResult> repoParams(RepoParamRequest request) {
        return Observable.just(request)
                .map(repoParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::repoParams)
                .compose(applyScheduler());
    }

    /**
     * Filtered library page; every RepoRequest field listed in filterRepoAdapter becomes a query
     * key.
     */
    public Observable<RepoResult> filterRepo(RepoRequest request) {
        return Observable.just(request)
                .map(filterRepoAdapter())
                .map(formatParams())
                .flatMap(mApi::filterRepo)
                .compose(applyScheduler());
    }

    /**
     * Rank-list books for one page; no pageSize is sent.
     */
    public Observable<SortNovelResult> getSortBook(RankRequest request) {
        return Observable.just(request)
                .map(getSortBookAdapter())
                .map(formatParams())
                .flatMap(mApi::getSortBook)
                .compose(applyScheduler());
    }

    /**
     * Next page of a region's recommendations, using the same path and keys as searchRegion.
     */
    public Observable<MoreResult> getMore(MoreRequest request) {
        return Observable.just(request)
                .map(getMoreAdapter())
                .map(formatParams())
                .flatMap(mApi::getMore)
                .compose(applyScheduler());
    }
}
