/*
 * Fetches one page of a novel's chapter list. It packs order, page, pageSize and novelId, in that
 * order, into a ChapterListRequest and returns the ReadApiServer Observable.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.ui.contract.ChaptersContract;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.request.ChapterListRequest;

import io.reactivex.rxjava3.core.Observable;

public class ChaptersModel implements ChaptersContract.IModel {
    @Override
    public Observable<ChapterResult> getChapters(String order, String page, String pageSize, String novelId) {
        return ReadApiServer.get().getChapters(new ChapterListRequest(order, page, pageSize, novelId));
    }
}
