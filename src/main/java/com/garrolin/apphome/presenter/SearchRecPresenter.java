/*
 * Loads the contents of one search region at a position and forwards them to the view; failures
 * are reported to the view and then logged.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.SearchRecModel;
import com.garrolin.apphome.server.entity.result.SearchRegionResult;
import com.garrolin.apphome.ui.contract.SearchRecContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.util.logger.LogUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class SearchRecPresenter extends BasePresenter<SearchRecContract.IView, SearchRecContract.IModel> {
    public SearchRecPresenter(SearchRecContract.IView view) {
        // Defaults to SearchRecModel; the other constructor takes any IModel.
        this(view, new SearchRecModel());
    }

    public SearchRecPresenter(SearchRecContract.IView view, SearchRecContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadRec(int searchRegionId, int position) {
        getModel().getRec(searchRegionId, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SearchRegionResult>() {
                    @Override
                    public void accept(SearchRegionResult result) throws Throwable {
                        // A null content list produces no callback; an empty list is delivered.
                        if (result != null && result.getRecommendContentList() != null) {
                            getView().onRec(result.getRecommendContentList());
                        }
                    }
                }, this::handleRecError);
    }

    private void handleRecError(Throwable throwable) throws Throwable {
        // The view is told first, so it is notified even if logging the message afterwards fails.
        getView().onRecError(throwable);
        LogUtil.e(TAG, throwable.getMessage());
    }
}
