/*
 * Loads recommend content for a title at a given position, forwarding the list to the view on
 * success and the throwable to onListError on failure.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.MoreModel;
import com.garrolin.apphome.server.entity.result.MoreResult;
import com.garrolin.apphome.ui.contract.MoreContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class MorePresenter extends BasePresenter<MoreContract.IView, MoreContract.IModel> {

    public MorePresenter(MoreContract.IView view) {
        // Defaults to MoreModel; the two-argument constructor accepts any IModel.
        this(view, new MoreModel());
    }

    public MorePresenter(MoreContract.IView view, MoreContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadMore(int recommendTitle, int position) {
        getModel().getMore(recommendTitle, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MoreResult>() {
                    @Override
                    public void accept(MoreResult result) throws Throwable {
                        // A null content list is ignored with no callback; an empty list is still
                        // delivered, so the view can receive zero items.
                        if (result != null && result.getRecommendContentList() != null) {
                            getView().onList(result.getRecommendContentList());
                        }
                    }
                }, throwable -> handleListError(throwable));
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}
