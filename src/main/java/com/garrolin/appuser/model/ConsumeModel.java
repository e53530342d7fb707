/*
 * Fetches consume records one page at a time: getConsumes wraps page alone in a PageRequest and
 * returns UserApiServer's Observable unchanged, leaving page counting to the caller.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.ui.contract.ConsumeContract;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

public class ConsumeModel implements ConsumeContract.IModel {
    @Override
    public Observable<ListResult<Consume>> getConsumes(int page) {
        return UserApiServer.get().consumes(new PageRequest(page));
    }
}
