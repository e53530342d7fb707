/*
 * Loads message channels: msgChannel wraps the page index with a constant 15 in a PageRequest and
 * returns MsgApiServer's Observable unchanged.
 */
package com.garrolin.appmsg.model;

import com.garrolin.appmsg.server.MsgApiServer;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

public class MsgModel implements MsgContract.IModel {

    @Override
    public Observable<ListResult<MsgChannel>> msgChannel(int pageIndex) {
        return MsgApiServer.get().getMsgChannel(new PageRequest(pageIndex, 15));
    }
}
