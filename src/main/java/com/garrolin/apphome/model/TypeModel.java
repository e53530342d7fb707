/*
 * Requests the sort parameter list through the same getSortParams endpoint that RankModel uses,
 * but with the first argument fixed at 0 instead of a caller's id.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.server.request.SortParamsRequest;
import com.garrolin.apphome.ui.contract.TypeContract;

import io.reactivex.rxjava3.core.Observable;

public class TypeModel implements TypeContract.IModel {

    @Override
    public Observable<SortParamResult> getSortParam() {
        return HomeApiServer.get().getSortParams(new SortParamsRequest(0, 1, 99));
    }
}
