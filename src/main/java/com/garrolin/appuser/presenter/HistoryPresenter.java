/*
 * Manages the reading history list. It loads records, deletes one, adds a book to the shelf, and
 * loads a book's chapters. Each action is a lifecycle-bound request whose success and failure
 * callbacks echo back the identifiers the caller passed, so the view can match a reply to the row
 * it came from.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.HistoryModel;
import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.ui.contract.HistoryContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.utils.ChapterUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 历史记录
 */
public class HistoryPresenter extends BasePresenter<HistoryContract.IView, HistoryContract.IModel> {
    public HistoryPresenter(HistoryContract.IView rootView) {
        this(rootView, new HistoryModel());
    }

    public HistoryPresenter(HistoryContract.IView rootView, HistoryContract.IModel model) {
        super(rootView, model);
    }

    public void loadHistory(int selectType) {
        // selectType is wrapped in a PageRequest before it reaches the model.
        getModel().readHistory(new PageRequest(selectType))
                .compose(bindToLifecycle())
                .subscribe(result -> handleHistory(result), throwable -> handleHistoryError(throwable));
    }

    public void deleteHistory2(int bookId, int type, int position) {
        // position is sent to the model with bookId and type. It is also handed back to onDelete,
        // so the view can remove the row at that position. The failure path returns bookId but not
        // position.
        getModel().deleteHistory(bookId, type, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Throwable {
                        getView().onDelete(position, bookId);
                    }
                }, throwable -> handleDeleteError(bookId, throwable));
    }

    public void addShell3(int bookId, int position) {
        // Only bookId goes to the model. position exists solely to be returned in onAddShell, and
        // the error path returns bookId alone.
        getModel().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Throwable {
                        getView().onAddShell(position, bookId);
                    }
                }, throwable -> handleAddShellError(bookId, throwable));
    }

    public void loadChapters(int readBookId, String bookId, boolean isVertical, int source) {
        // Only readBookId is sent to the model. bookId, isVertical and source are carried through
        // the closure unchanged and arrive with the chapters in onChapters.
        getModel().getChapter(readBookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Throwable {
                        // All three levels (result, book chapter, chapter list) must be non-null.
                        // Otherwise nothing is delivered and no error callback fires.
                        if (result != null
                                && result.getBookChapter() != null
                                && result.getBookChapter().getChapterList() != null) {
                            // The chapter list is passed through ChapterUtils.sortChapters before
                            // the view gets it, so the view receives the sorted order rather than
                            // the server order.
                            getView().onChapters(ChapterUtils.sortChapters(result.getBookChapter().getChapterList()), readBookId, bookId, isVertical, source);
                        }
                    }
                }, throwable -> handleChapterError(throwable));
    }

    private void handleHistory(ReadHistoryResult result) throws Throwable {
        // When the result or its record list is null, no view callback is made.
        if (result != null && result.getReadRecordList() != null) {
            getView().onHistory(result.getReadRecordList());
        }
    }

    private void handleHistoryError(Throwable throwable) throws Throwable {
        getView().onHistoryError(throwable);
    }

    private void handleDeleteError(int bookId, Throwable throwable) throws Throwable {
        // bookId travels with the error so the view can tell which row's delete failed.
        getView().onDeleteError(throwable, bookId);
    }

    private void handleAddShellError(int bookId, Throwable throwable) throws Throwable {
        getView().onAddShellError(throwable, bookId);
    }

    private void handleChapterError(Throwable throwable) throws Throwable {
        getView().onChapterError(throwable);
    }
}
