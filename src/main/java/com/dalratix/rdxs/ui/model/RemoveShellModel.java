/*
 * Loads shell data and sends a caller-built request body to manageShell, both through ShellApi.
 * Each call returns an Observable for the caller to subscribe to.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.server.api.ShellApi;
import com.dalratix.rdxs.server.entiity.ShellResult;
import com.dalratix.rdxs.ui.contract.RemoveShellContract;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RemoveShellModel implements RemoveShellContract.IModel {


    @Override
    public Observable<ServerResult<ShellResult>> getShell() {
        // Uses the same arguments, 1 and 1000, as ShellModel.getShell, so both screens issue the
        // same query.
        return RetrofitFactory.getInstance().create(ShellApi.class).getShell(1,1000);
    }

    @Override
    public Observable<ServerResult<NullResult>> manageShell(RequestBody requestBody) {
        return RetrofitFactory.getInstance().create(ShellApi.class).manageShell(requestBody);
    }
}
