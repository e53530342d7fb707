/*
 * Loads the shelf, a pop-up ad and the read time, all from ShelfApiServer. getShell sends the same
 * ShelfRequest(1, 9999) as ShelfRemoveModel, so the two send identical requests, and getAd always
 * sends PopRequest(1).
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.ShelfApiServer;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.appuser.ui.contract.ShelfContract;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.request.PopRequest;

import io.reactivex.rxjava3.core.Observable;

public class ShelfModel implements ShelfContract.IModel {

    @Override
    public Observable<PopAdResult> getAd() {
        return ShelfApiServer.get().getPop(new PopRequest(1));
    }

    @Override
    public Observable<ShellResult> getShell() {
        return ShelfApiServer.get().getShelf(new ShelfRequest(1, 9999));
    }

    @Override
    public Observable<ReadTime> getReadTime() {
        return ShelfApiServer.get().getReadTime();
    }
}
