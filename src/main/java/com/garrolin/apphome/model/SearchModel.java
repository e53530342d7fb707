/*
 * Provides search recommendations and keyword search through HomeApiServer; the keyword request
 * type comes from the service library, not from this module's request package.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.server.entity.result.SearchTypeResult;
import com.garrolin.apphome.server.request.SearchRecRequest;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.Observable;

public class SearchModel implements SearchContract.IModel {

    @Override
    public Observable<SearchTypeResult> getRec() {
        // The fixed 3 is sent as the string "3".
        return HomeApiServer.get().searchRec(new SearchRecRequest(String.valueOf(3)));
    }

    @Override
    public Observable<SearchResult> search(String key, int page) {
        // Key and page vary per call; 15 is fixed.
        return HomeApiServer.get().search(new SearchRequest(key, page, 15));
    }
}
