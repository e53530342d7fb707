/*
 * Retrofit interface for the bookshelf endpoints: the shelf list, the pop-up for a page type, and
 * the user's reading time. Each method takes its parameters as a query map and returns an
 * Observable of the ServerResult wrapper. ShelfApiServer builds those maps and calls these
 * methods.
 */
package com.garrolin.appuser.server.api;

import c.g.a.a;
import c.g.a.b;

import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.PopRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@a
public interface ShelfApi {

    /**
     * The paths are relative, so Retrofit resolves them against the base URL of the instance that
     * creates this interface.
     */
    @GET("bookrack/getUserBookRackList")
    @b(ShelfRequest.class)
    Observable<ServerResult<ShellResult>> getShelf(@QueryMap Map<String, Object> param);

    @GET("recommend/getPopByPageType")
    @b(PopRequest.class)
    Observable<ServerResult<PopAdResult>> getPop(@QueryMap Map<String, Object> param);

    /**
     * ShelfApiServer builds this call's map from an empty JSONObject, so it sends only what
     * formatParams adds.
     */
    @GET("read/getUserReaderTime")
    Observable<ServerResult<ReadTime>> getReadTime(@QueryMap Map<String,Object> param);
}
