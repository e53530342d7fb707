/*
 * Loads one channel's recommend regions from the model and hands them to the view, or passes the
 * failure to the view's error callback.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.LibraryChildModel;
import com.garrolin.apphome.ui.contract.LibraryChildContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.home.LibraryResult;

public class LibraryChildPresenter extends BasePresenter<LibraryChildContract.IView, LibraryChildContract.IModel> {

    public LibraryChildPresenter(LibraryChildContract.IView view) {
        // Defaults to LibraryChildModel; the other constructor takes any IModel.
        this(view, new LibraryChildModel());
    }

    public LibraryChildPresenter(LibraryChildContract.IView view, LibraryChildContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadChannel(int channel) {
        getModel().getChannelResult(channel)
                .compose(bindToLifecycle())
                .subscribe(this::handleLibraryResult, this::handleLibraryError);
    }

    private void handleLibraryResult(LibraryResult result) throws Throwable {
        // A null region list is dropped silently, with neither callback called, while an empty
        // list is still passed to the view.
        if (result != null && result.getRecommendRegionList() != null) {
            getView().onLibraryResult(result.getRecommendRegionList());
        }
    }

    private void handleLibraryError(Throwable throwable) throws Throwable {
        getView().onLibraryError(throwable);
    }
}
