/*
 * Supports the screen shown when a book's reading ends: it loads the book's detail and its
 * recommended books, and sets automatic chapter subscription. Each request passes through
 * bindToLifecycle() before subscribing. Successes go to view callbacks, and failures of the detail
 * and subscription requests are reported to the view.
 */
package com.garrolin.appread.presenter;

import com.garrolin.appread.data.api.ReadEndModel;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.ui.contract.ReadEndContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * @Description:阅读结束推荐
 */
public class ReadEndPresenter extends BasePresenter<ReadEndContract.IView, ReadEndContract.IModel> {

    public ReadEndPresenter(ReadEndContract.IView view) {
        this(view, new ReadEndModel());
    }

    public ReadEndPresenter(ReadEndContract.IView iView, ReadEndContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadDetail(String bookId) {
        getModel().getDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NovelResult>() {
                    @Override
                    public void accept(NovelResult result) throws Throwable {
                        // A null result or book produces no callback, neither success nor error.
                        if (result != null && result.getBook() != null) {
                            getView().onNovelDetail(result.getBook());
                        }
                    }
                }, throwable -> handleNovelError(throwable));
    }

    public void loadRec(String bookId) {
        getModel().getRec(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RecBookResult>() {
                    @Override
                    public void accept(RecBookResult result) throws Exception {
                        // Null recommendations are skipped without notifying the view.
                        if (result != null && result.getRecommendBookList() != null) {
                            getView().onRecBooks(result.getRecommendBookList());
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * isAutoSubscribe is the value the server receives. reset is never sent; it is only echoed to
     * the view and picks the success message.
     */
    public void setAutoSubscribe(String bookId, String chapterId, String isAutoSubscribe, boolean reset) {
        getModel().setAuto(bookId, chapterId, isAutoSubscribe)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Throwable {
                        // The response body is ignored, and the view learns the new state before
                        // the message chosen by reset is shown.
                        getView().onAutoSubscribeReset(reset);
                        getView().showMessage(reset ? "开启成功" : "取消自动订阅");
                    }
                }, throwable -> handleMessageError(throwable));
    }

    private void handleNovelError(Throwable throwable) throws Throwable {
        getView().onNovelError(throwable);
    }

    private void handleMessageError(Throwable throwable) throws Throwable {
        // The throwable's message text goes to the view as-is.
        getView().showMessage(throwable.getMessage());
    }
}
