/*
 * A model for the shell screen with three independent ShellApi requests: shell data, read time and
 * a pop-up ad. Each call creates the proxy from the shared factory and returns an Observable
 * without subscribing.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.server.api.ShellApi;
import com.dalratix.rdxs.server.entiity.ReadTime;
import com.dalratix.rdxs.server.entiity.ShellResult;
import com.dalratix.rdxs.server.entiity.shell.PopAdResult;
import com.dalratix.rdxs.ui.contract.ShellContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class ShellModel implements ShellContract.IModel {
    @Override
    public Observable<ServerResult<ShellResult>> getShell() {
        return RetrofitFactory.getInstance().create(ShellApi.class).getShell(1,1000);
    }

    @Override
    public Observable<ServerResult<ReadTime>> getReadTime() {
        return RetrofitFactory.getInstance().create(ShellApi.class).getReadTime();
    }

    @Override
    public Observable<ServerResult<PopAdResult>> getAd() {
        // The ad call takes a string selector; this screen sends "1" while LibraryModel sends "2".
        return RetrofitFactory.getInstance().create(ShellApi.class).getPop("1");
    }


}
