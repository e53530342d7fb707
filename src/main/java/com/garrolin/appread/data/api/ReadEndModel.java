/*
 * Supplies the end-of-reading screen with recommended books, novel detail and an auto-subscribe
 * setting, each as an Observable from ReadApiServer. getRec and getDetail send the same kind of
 * NovelRequest, built from the novel id, to different endpoints.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.server.request.NovelAutoRequest;
import com.garrolin.appread.ui.contract.ReadEndContract;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.NovelRequest;

import io.reactivex.rxjava3.core.Observable;

public class ReadEndModel implements ReadEndContract.IModel {
    @Override
    public Observable<RecBookResult> getRec(String novelId ) {
        return ReadApiServer.get().getRecBook(new NovelRequest(novelId));
    }

    @Override
    public Observable<NovelResult> getDetail(String novelId) {
        return ReadApiServer.get().getNovelDetail(new NovelRequest(novelId + ""));
    }

    @Override
    public Observable<NullResult> setAuto(String novelId, String chapterId, String autoType) {
        // Uses the same NovelAutoRequest as PurchaseModel.setAuto, with chapterId in the slot that
        // class names type.
        return ReadApiServer.get().setAutoSubscribe(new NovelAutoRequest(novelId, chapterId, autoType));
    }
}
