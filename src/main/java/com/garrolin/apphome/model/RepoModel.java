/*
 * Loads filter parameters and filtered book lists through HomeApiServer, returning each Observable
 * as built, without caching.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.RepoParamResult;
import com.garrolin.apphome.server.entity.result.RepoResult;
import com.garrolin.apphome.server.request.RepoParamRequest;
import com.garrolin.apphome.server.request.RepoRequest;
import com.garrolin.apphome.ui.contract.RepoContract;

import io.reactivex.rxjava3.core.Observable;

public class RepoModel implements RepoContract.IModel {

    @Override
    public Observable<RepoParamResult> getParams() {
        // Sends null as the first request argument, with 1 and 99 fixed.
        return HomeApiServer.get().repoParams(new RepoParamRequest(null, 1, 99));
    }

    @Override
    public Observable<RepoResult> getRepo(String charging, String fullFlg, String looks, String lovaIndex, String rankType, String statusFlg, int position) {
        // The six filter strings and position pass through in order; 15 is appended as a fixed
        // last argument.
        return HomeApiServer.get().filterRepo(new RepoRequest(charging, fullFlg, looks, lovaIndex, rankType, statusFlg, position, 15));
    }
}
