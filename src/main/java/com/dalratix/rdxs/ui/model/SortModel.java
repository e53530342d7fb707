/*
 * A model for the category sort screen, backed by HomeApi. It loads the sort tabs, the parameters
 * for a given type id and the novels matching four filter values. Each method builds a new proxy
 * and returns an unsubscribed Observable, and the code enforces no call order.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.server.SortResult;
import com.dalratix.rdxs.server.entiity.sort.SortNovelResult;
import com.dalratix.rdxs.server.entiity.sort.SortParamResult;
import com.dalratix.rdxs.service.api.HomeApi;
import com.dalratix.rdxs.ui.contract.SortContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class SortModel implements SortContract.IModel {
    @Override
    public Observable<ServerResult<SortResult>> getSortTab() {
        return RetrofitFactory.getInstance().create(HomeApi.class).getSortTab();
    }

    @Override
    public Observable<ServerResult<SortParamResult>> getSortParam(int typeId) {
        // typeId is sent as its decimal string, e.g. 12 becomes "12", along with the fixed
        // literals "1" and "20".
        return RetrofitFactory.getInstance().create(HomeApi.class).getSortParams(String.valueOf(typeId), "1", "20");
    }

    @Override
    public Observable<ServerResult<SortNovelResult>> getSortNovel(String gender, String chargeType,
                                                                  String tagId, String serialStatus) {
        // All four filters pass through unchanged as strings, with no null or empty checks here.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .getSortBook(gender, chargeType, tagId, serialStatus);
    }
}
