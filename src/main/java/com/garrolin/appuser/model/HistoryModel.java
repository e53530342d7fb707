/*
 * Backs HistoryContract with four delegations: reading history and deletion go to UserApiServer,
 * while the chapter list and the shelf change go to ServiceApiServer. Nothing is cached; each call
 * builds a new request and returns the API's Observable.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.server.request.DeleteReadingRequest;
import com.garrolin.appuser.ui.contract.HistoryContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;

import org.json.JSONArray;

import io.reactivex.rxjava3.core.Observable;

public class HistoryModel implements HistoryContract.IModel {

    @Override
    public Observable<ReadHistoryResult> readHistory(PageRequest request) {
        return UserApiServer.get().readHistory(request);
    }

    @Override
    public Observable<NullResult> deleteHistory(int readingId, int readingStatus, int novelsId) {
        return UserApiServer.get().deleteReading(new DeleteReadingRequest(readingId, readingStatus));
    }

    /**
     * The novel id is sent as a decimal string after three fixed string arguments, so 42 becomes
     * "42".
     */
    @Override
    public Observable<ChapterResult> getChapter(int novelId) {
        return ServiceApiServer.get().getChapters(new ChapterListRequest("1", "1", "9999", String.valueOf(novelId)));
    }

    /**
     * Wraps the single id in a new JSONArray and sends it with "0" to the same shelf endpoint that
     * ShelfRemoveModel calls with "1".
     */
    @Override
    public Observable<NullResult> addShell(int novelId) {
        JSONArray array = new JSONArray();
        array.put(novelId);
        return ServiceApiServer.get().manageShell(new ShelfManageRequest(array,  "0"));
    }
}
