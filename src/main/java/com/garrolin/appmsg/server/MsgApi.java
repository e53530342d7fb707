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

import io.reactivex.rxjava3.core.n;

import java.util.Map;

import retrofit2.v.f_2;
import retrofit2.v.u;

/**
 * 消息相关api
 */
@a
public interface MsgApi {
    /**
     * Params come from MsgApiServer: pageNo and pageSize only.
     */
    @f_2("channel/getNoticeChannelList")
    @b(PageRequest.class)
    n<ServerResult<ListResult<MsgChannel>>> getMsgChannel(@u Map<String, Object> params);

    /**
     * Params: channelId, pageNo and pageSize.
     */
    @f_2("notice/listNotices")
    @b(MsgRequest.class)
    n<ServerResult<ListResult<MsgItem>>> getMsgLike(@u Map<String, Object> params);

    /**
     * Params: commentId and levelCode; a null levelCode leaves its key out.
     */
    @f_2("notice/isJump")
    @b(MsgJumpRequest.class)
    n<ServerResult<MsgJump>> msgJump(@u Map<String, Object> params);
}
