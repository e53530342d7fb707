/*
 * Implements AboutContract.IModel by returning the shared ServiceApiServer's update Observable as
 * is, without caching or mapping.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.ui.contract.AboutContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;

import io.reactivex.rxjava3.core.Observable;

public class AboutModel implements AboutContract.IModel {
    @Override
    public Observable<UpdateResult> getUpdate() {
        return ServiceApiServer.get().getUpdate();
    }
}
