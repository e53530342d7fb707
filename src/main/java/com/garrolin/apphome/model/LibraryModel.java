/*
 * Requests the channel list for a classify string by wrapping it in a ChannelRequest for
 * ServiceApiServer, returning the Observable untouched.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.request.ChannelRequest;

import io.reactivex.rxjava3.core.Observable;

public class LibraryModel implements LibraryContract.IModel {

    @Override
    public Observable<ChannelResult> getChannel(String classify) {
        // The classify value is passed as given; LibraryPresenter always sends "2".
        return ServiceApiServer.get().getChannel(new ChannelRequest(classify));
    }
}
