/*
 * Gives the message-list presenter its data: each method wraps its arguments in a request object
 * and returns the Observable from the shared MsgApiServer instance. This class adds no state and
 * does not change the stream, so subscribing and threading are left to the caller.
 */
package com.garrolin.appmsg.model;

import com.garrolin.appmsg.server.MsgApiServer;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.server.request.MsgJumpRequest;
import com.garrolin.appmsg.server.request.MsgRequest;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class MsgListModel implements MsgListContract.IModel {

    @Override
    public Observable<ListResult<MsgItem>> getLike(int pageIndex, int code) {
        // The fixed 15 is sent unchanged with every page index and code.
        return MsgApiServer.get().getMsgLike(new MsgRequest(pageIndex, code, 15));
    }

    @Override
    public Observable<MsgJump> msgJump(int position, String comment) {
        // Passes position and comment to the jump request unchanged.
        return MsgApiServer.get().msgJump(new MsgJumpRequest(position,comment));
    }
}
