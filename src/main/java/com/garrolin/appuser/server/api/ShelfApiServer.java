/*
 * A lazily created singleton client for ShelfApi. Each public method turns its input into a
 * JSONObject, passes it through formatParams to get the parameter map, and calls the matching
 * ShelfApi method in flatMap. It then composes applyScheduler, whose transformer yields the bare
 * result type from the ServerResult stream. mApi and both helpers come from ServerApi.
 */
package com.garrolin.appuser.server.api;

import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.request.PopRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class ShelfApiServer extends ServerApi<ShelfApi> {
    /**
     * volatile makes the double-checked lock in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile ShelfApiServer instance;

    public static ShelfApiServer get() {
        if (instance == null) {
            synchronized (ShelfApiServer.class) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one server.
                if (instance == null) {
                    instance = new ShelfApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<ShelfApi> createApi() {
        // Tells ServerApi which Retrofit interface to create for mApi.
        return ShelfApi.class;
    }

    private Function<ShelfRequest, JSONObject> getShelfAdapter() {
        // JSONObject.put can throw JSONException. Inside an RxJava Function, that becomes an
        // onError on the returned Observable instead of reaching the caller.
        return (Function<ShelfRequest, JSONObject>) shelfRequest -> {
            JSONObject object = new JSONObject();
            object.put("pageNo", shelfRequest.getPageNo());
            object.put("pageSize", shelfRequest.getPageSize());
            return object;
        };
    }
    public Observable<ShellResult> getShelf(ShelfRequest request) {
        // Observable.just throws NullPointerException at once for a null request, before any
        // network work starts. The mapping and the request run only when the result is subscribed.
        return Observable.just(request)
                .map(getShelfAdapter())
                .map(formatParams())
                .flatMap(mApi::getShelf)
                .compose(applyScheduler());
    }

    private Function<PopRequest, JSONObject> getPopAdapter() {
        return (Function<PopRequest, JSONObject>) shelfRequest -> {
            JSONObject object = new JSONObject();
            // Only pageType is taken from the request. For example, a request with pageType 2
            // yields {"pageType":2} before formatting.
            object.put("pageType", shelfRequest.getPageType());
            return object;
        };
    }
    public Observable<PopAdResult> getPop(PopRequest request) {
        return Observable.just(request)
                .map(getPopAdapter())
                .map(formatParams())
                .flatMap(mApi::getPop)
                .compose(applyScheduler());
    }

    public Observable<ReadTime> getReadTime() {
        // Starts from an empty object, so only what formatParams adds is sent.
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getReadTime)
                .compose(applyScheduler());
    }
}
