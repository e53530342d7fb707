/*
 * Wraps the auto-purchase calls on ReadApiServer. getAuto fetches one page of the list through a
 * PageRequest, and setAuto sends novel id, type and autoType in a NovelAutoRequest; both return
 * the Observable.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.appread.server.request.NovelAutoRequest;
import com.garrolin.appread.ui.contract.PurchaseContract;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

public class PurchaseModel implements PurchaseContract.IModel {
    @Override
    public Observable<AutoPurchaseResult> getAuto(int page) {
        return ReadApiServer.get().autoList(new PageRequest(page));
    }

    @Override
    public Observable<NullResult> setAuto(String novelId, String type, String autoType) {
        return ReadApiServer.get().setAutoSubscribe(new NovelAutoRequest(novelId, type, autoType));
    }
}
