/*
 * Holds one lazily created MsgApiServer and turns typed request objects into calls on the MsgApi
 * endpoints. Each public method runs the same chain: wrap the request, map it to a JSONObject with
 * its own adapter, convert that into the query map through the inherited formatParams, then call
 * the endpoint. Last it applies the inherited applyScheduler, whose result type yields the bare
 * payload without the ServerResult wrapper.
 */
package com.garrolin.appmsg.server;

import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.server.request.MsgJumpRequest;
import com.garrolin.appmsg.server.request.MsgRequest;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * 消息相关api
 */
public final class MsgApiServer extends ServerApi<MsgApi> {

    /**
     * volatile makes the double-checked lock in get publish a fully built instance to other
     * threads.
     */
    private static volatile MsgApiServer instance;

    public static MsgApiServer get() {
        if (instance == null) {
            synchronized (MsgApiServer.class) {
                if (instance == null) {
                    instance = new MsgApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<MsgApi> createApi() {
        // Supplies the MsgApi interface class to the ServerApi base, matching its type argument.
        return MsgApi.class;
    }

    /**
     * 获取消息频道列表
     */
    public Observable<ListResult<MsgChannel>> getMsgChannel(PageRequest request) {
        // Observable.just rejects a null request with an immediate NullPointerException; otherwise
        // the adapter runs only when the stream is subscribed.
        return Observable.just(request)
                .map(getMsgChannelAdapter())
                .map(formatParams())
                .flatMap(mApi::getMsgChannel)
                .compose(applyScheduler());
    }

    private Function<PageRequest, JSONObject> getMsgChannelAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put can throw JSONException; inside the map it reaches the subscriber as
            // an onError.
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * 获取对应频道的消息列表
     */
    public Observable<ListResult<MsgItem>> getMsgLike(MsgRequest request) {
        return Observable.just(request)
                .map(getMsgLikeAdapter())
                .map(formatParams())
                .flatMap(mApi::getMsgLike)
                .compose(applyScheduler());
    }

    private Function<MsgRequest, JSONObject> getMsgLikeAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelId", request.getChannelId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * 跳转检测
     */
    public Observable<MsgJump> msgJump(MsgJumpRequest request) {
        return Observable.just(request)
                .map(msgJumpAdapter())
                .map(formatParams())
                .flatMap(mApi::msgJump)
                .compose(applyScheduler());
    }

    private Function<MsgJumpRequest, JSONObject> msgJumpAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            // Only commentId and levelCode are sent; this request carries no paging fields.
            jsonObject.put("commentId", request.getCommentId());
            jsonObject.put("levelCode", request.getLevelCode());
            return jsonObject;
        };
    }
}
