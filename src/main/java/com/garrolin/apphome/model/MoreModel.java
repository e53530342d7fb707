/*
 * Fetches content for one recommend title through HomeApiServer, turning the int title into its
 * decimal string for the MoreRequest.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.MoreResult;
import com.garrolin.apphome.server.request.MoreRequest;
import com.garrolin.apphome.ui.contract.MoreContract;

import io.reactivex.rxjava3.core.Observable;

public class MoreModel implements MoreContract.IModel {

    @Override
    public Observable<MoreResult> getMore(int recommendTitle, int position) {
        // Position varies per call and 15 is fixed, e.g. title 7 at position 2 sends ("7", 2, 15).
        return HomeApiServer.get().getMore(new MoreRequest(String.valueOf(recommendTitle), position, 15));
    }
}
