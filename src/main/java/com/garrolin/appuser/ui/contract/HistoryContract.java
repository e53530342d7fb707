/*
 * Declares a model for paging read history, deleting history, adding a book to the shelf and
 * fetching chapters, and a view with a success and failure callback for each. The delete and
 * add-shelf callbacks carry a list position with both the result and the error.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HistoryContract {

    interface IModel extends IBaseModel {
        Observable<ReadHistoryResult> readHistory(PageRequest pageRequest);

        Observable<NullResult> deleteHistory(int readDuration, int textNumber, int chapterTime);

        Observable<NullResult> addShell(int bookId);

        Observable<ChapterResult> getChapter(int bookId);
    }

    interface IView extends IBaseView {
        void onHistory(List<ReadHistory> readHistories);

        void onHistoryError(Throwable e);

        void onDelete(int bookId,int position);

        void onDeleteError(Throwable e, int position);

        void onAddShell(int bookId, int position);

        void onAddShellError(Throwable e, int position);

        /**
         * Delivers the chapter list together with a book id, a chapter id string, a boolean status
         * and the row position, whereas onChapterError receives only the Throwable.
         */
        void onChapters(List<Chapter> list, int bookId, String chapterId, boolean status,int position);

        void onChapterError(Throwable e);
    }
}
