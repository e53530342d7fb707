/*
 * Fetches a book's chapter list through the model and hands it to the view, routing each request
 * through bindToLifecycle() before subscribing. A missing result is dropped, an empty list
 * triggers the empty callback, and any other list is sorted by ChapterManager before display.
 */
package com.garrolin.appread.presenter;

import com.garrolin.appread.data.api.ChaptersModel;
import com.garrolin.appread.ui.contract.ChaptersContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.ChapterManager;

/**
 * @Description: 章节目录
 */
public class ChaptersPresenter extends BasePresenter<ChaptersContract.IView, ChaptersContract.IModel> {

    public ChaptersPresenter(ChaptersContract.IView view) {
        this(view, new ChaptersModel());
    }

    public ChaptersPresenter(ChaptersContract.IView ibView, ChaptersContract.IModel iModel) {
        super(ibView, iModel);
    }

    public void loadChapters(String bookId, String sort) {
        // Sends the fixed arguments "1" and "9999" alongside the caller's bookId and sort.
        getModel().getChapters(bookId, "1", "9999", sort)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result, book chapter or chapter list ends silently, so the view gets
                    // neither data nor an error.
                    if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null) return;
                    if (result.getBookChapter().getChapterList().isEmpty()) {
                        getView().onChaptersEmpty();
                        return;
                    }
                    getView().onChapters(ChapterManager.getInstance().sortChapters(result.getBookChapter().getChapterList()));
                }, throwable -> showChaptersError(throwable));
    }

    private void showChaptersError(Throwable throwable) throws Throwable  {
        getView().onChaptersError(throwable);
    }
}
