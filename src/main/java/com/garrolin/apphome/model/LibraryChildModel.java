/*
 * Supplies one channel's data by wrapping the channel id in a LibraryRequest and asking
 * ServiceApiServer for the result stream.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.home.request.LibraryRequest;

import io.reactivex.rxjava3.core.Observable;

public class LibraryChildModel implements LibraryChildContract.IModel {

    @Override
    public Observable<LibraryResult> getChannelResult(int channelId) {
        // Only the channel id varies; 1 and 100 are fixed arguments.
        return ServiceApiServer.get().getChannelData(new LibraryRequest(channelId, 1, 100));
    }
}
