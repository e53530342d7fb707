/*
 * Reads the shelf and sends shelf changes. getShell sends ShelfRequest(1, 9999) just as ShelfModel
 * does; manageShell forwards the caller's JSONArray with "1", while HistoryModel.addShell calls
 * the same endpoint with "0".
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.ShelfApiServer;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ShelfManageRequest;

import org.json.JSONArray;

import io.reactivex.rxjava3.core.Observable;

public class ShelfRemoveModel implements ShelfRemoveContract.IModel {
    @Override
    public Observable<ShellResult> getShell() {
        return ShelfApiServer.get().getShelf(new ShelfRequest(1, 9999));
    }

    /**
     * The array is not checked here, so an empty one is sent as is.
     */
    @Override
    public Observable<NullResult> manageShell(JSONArray array) {
        return ServiceApiServer.get().manageShell(new ShelfManageRequest(array,  "1"));
    }
}
