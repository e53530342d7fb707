/*
 * Feeds the bookshelf screen with a popup ad, the reading time and the shelf contents. Unlike the
 * other presenters, these subscriptions are not composed with bindToLifecycle. The ad and
 * reading-time requests ignore errors. The shelf request drives the loading indicator: it shows it
 * at the start and hides it after a delivered list or an error.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.ShelfModel;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.ui.contract.ShelfContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * @Description 书架
 */
public class ShelfPresenter extends BasePresenter<ShelfContract.IView, ShelfContract.IModel> {
    public ShelfPresenter(ShelfContract.IView rootView) {
        this(rootView, new ShelfModel());
    }

    public ShelfPresenter(ShelfContract.IView rootView, ShelfContract.IModel model) {
        super(rootView, model);
    }

    public void loadAd() {
        // Failures are swallowed by the empty error consumer, so no ad simply means no callback.
        getModel().getAd().subscribe(
                result -> handleAd(result)
                , throwable -> {
                });
    }

    public void loadReadTime() {
        // ReadTime is passed on without a null check, and errors are ignored.
        getModel().getReadTime().subscribe(new Consumer<ReadTime>() {
            @Override
            public void accept(ReadTime readTime) throws Exception {
                getView().onReadTime(readTime);
            }
        }, throwable -> {
        });
    }

    public void loadShelf(boolean canShelf) {
        // Only a true canShelf turns the loading indicator on. The handlers below still call
        // onLoading(false) either way.
        if (canShelf) {
            getView().onLoading(true);
        }
        getModel().getShell().subscribe(
                result -> handleShelf(result), throwable -> handleShelfError(throwable)
        );
    }

    private void handleAd(PopAdResult result)throws Throwable {
        // Only the first entry of a non-empty popup list is shown. For example, a list of three
        // ads results in one onAd call with element 0.
        if(null != result && null != result.getPopList() && !result.getPopList().isEmpty()){
            getView().onAd(result.getPopList().get(0));
        }
    }

    private void handleShelf(ShellResult result) throws Throwable {
        // onLoading(false) sits inside this check, so a null result or null rack list leaves the
        // indicator in whatever state it was in.
        if(null != result && null != result.getBookRackList()){
            getView().onShelf(result.getBookRackList());
            getView().onLoading(false);
        }
    }

    private void handleShelfError(Throwable throwable) throws Throwable {
        // The error is reported first, then the loading indicator is hidden.
        getView().onShelfError(throwable);
        getView().onLoading(false);
    }
}
