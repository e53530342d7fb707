/*
 * Supplies fan-ranking data for a novel as Observables from ReadApiServer. getRank asks for one
 * page of the ranking, and getRankMine sends only the novel id and type through FansMineRequest.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.appread.server.request.FansMineRequest;
import com.garrolin.appread.server.request.NovelFansRequest;
import com.garrolin.appread.ui.contract.NovelFansContract;

import io.reactivex.rxjava3.core.Observable;

public class NovelFansModel implements NovelFansContract.IModel {
    @Override
    public Observable<NovelFansResult> getRank(String novelId, int type, int page) {
        // The fourth request argument is fixed at 15 for every page requested here.
        return ReadApiServer.get().fansResult(new NovelFansRequest(novelId, type, page, 15));
    }

    @Override
    public Observable<RankMineResult> getRankMine(String novelId, int type) {
        return ReadApiServer.get().fansMine(new FansMineRequest(novelId, type));
    }
}
