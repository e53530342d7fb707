/*
 * Declares three Retrofit GET endpoints, each taking its query string as a map and returning an
 * RxJava Observable of a ServerResult wrapper. MsgApiServer builds the maps and calls these
 * methods.
 */
package com.garrolin.appmsg.server;

import c.g.a.a;
import c.g.a.b;

import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.server.request.MsgJumpRequest;
import com.garrolin.appmsg.server.request.MsgRequest;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 消息相关api
 */
@a
public interface MsgApi {
    @GET("channel/getNoticeChannelList")
    @b(PageRequest.class)
    Observable<ServerResult<ListResult<MsgChannel>>> getMsgChannel(@QueryMap Map<String, Object> params);

    @GET("notice/listNotices")
    @b(MsgRequest.class)
    Observable<ServerResult<ListResult<MsgItem>>> getMsgLike(@QueryMap Map<String, Object> params);

    /**
     * Returns a single MsgJump inside the wrapper, unlike the two list endpoints, which return a
     * ListResult.
     */
    @GET("notice/isJump")
    @b(MsgJumpRequest.class)
    Observable<ServerResult<MsgJump>> msgJump(@QueryMap Map<String, Object> params);
}
