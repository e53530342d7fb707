/*
 * Backs the rank screen with three independent HomeApiServer calls: tabs, the parameters of one
 * tab, and books filtered by four string criteria. Each returns the server Observable directly,
 * with no caching.
 */
package com.garrolin.apphome.model;

import com.garrolin.apphome.server.HomeApiServer;
import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.apphome.server.request.RankRequest;
import com.garrolin.apphome.server.request.SortParamsRequest;
import com.garrolin.apphome.ui.contract.RankContract;

import io.reactivex.rxjava3.core.Observable;

public class RankModel implements RankContract.IModel {

    @Override
    public Observable<SortResult> getSortTab() {
        return HomeApiServer.get().getSortTab();
    }

    @Override
    public Observable<SortParamResult> getSortParam(int id) {
        // The tab id varies; 1 and 99 are fixed arguments.
        return HomeApiServer.get().getSortParams(new SortParamsRequest(id, 1, 99));
    }

    @Override
    public Observable<SortNovelResult> getSortNovel(String charging, String fullFlg, String rankType, String statusFlg) {
        // The four filters are passed on in the same order, unchanged.
        return HomeApiServer.get().getSortBook(new RankRequest(charging, fullFlg, rankType, statusFlg));
    }
}
