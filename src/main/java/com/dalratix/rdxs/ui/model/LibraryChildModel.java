/*
 * Fetches one channel's library data through a LibraryApi proxy from the shared Retrofit factory
 * and returns the request as an Observable.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.server.api.LibraryApi;
import com.dalratix.rdxs.server.entiity.library.LibraryResult;
import com.dalratix.rdxs.ui.contract.LibraryChildContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class LibraryChildModel implements LibraryChildContract.IModel {
    @Override
    public Observable<ServerResult<LibraryResult>> getChannelResult(int channelId) {
        // The channel id is sent as its decimal string, e.g. 7 becomes "7", together with the
        // fixed literals "1" and "200".
        return RetrofitFactory.getInstance().create(LibraryApi.class)
                .getChannelData(String.valueOf(channelId),"1","200");
    }
}
