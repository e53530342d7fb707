/*
 * A model for the library screen. Each method creates an API proxy from the shared Retrofit
 * factory and returns the Observable unsubscribed. Channel and update data come from LibraryApi,
 * while the pop-up ad comes from ShellApi.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.server.api.LibraryApi;
import com.dalratix.rdxs.server.api.ShellApi;
import com.dalratix.rdxs.server.entiity.library.ChannelResult;
import com.dalratix.rdxs.server.entiity.library.UpdateResult;
import com.dalratix.rdxs.server.entiity.shell.PopAdResult;
import com.dalratix.rdxs.ui.contract.LibraryContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class LibraryModel implements LibraryContract.IModel {

    @Override
    public Observable<ServerResult<ChannelResult>> getChannel(String channelName) {
       return RetrofitFactory.getInstance().create(LibraryApi.class).getChannel(channelName);
    }

    @Override
    public Observable<ServerResult<UpdateResult>> getUpdate() {
       return RetrofitFactory.getInstance().create(LibraryApi.class).getUpdate();
    }

    @Override
    public Observable<ServerResult<PopAdResult>> getPop() {
        // Passes "2", whereas ShellModel.getAd passes "1" to the same call.
        return RetrofitFactory.getInstance().create(ShellApi.class).getPop("2");
    }
}
