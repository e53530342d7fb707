/*
 * Fetches the contents of one search region at a given position through HomeApiServer, one request
 * per call.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.SearchRegionResult;
import com.garrolin.apphome.server.request.SearchRegionRequest;
import com.garrolin.apphome.ui.contract.SearchRecContract;

import io.reactivex.rxjava3.core.Observable;

public class SearchRecModel implements SearchRecContract.IModel {

    @Override
    public Observable<SearchRegionResult> getRec(int searchRegionId, int position) {
        // Region id and position vary; 15 is fixed.
        return HomeApiServer.get().searchRegion(new SearchRegionRequest(searchRegionId, position, 15));
    }
}
