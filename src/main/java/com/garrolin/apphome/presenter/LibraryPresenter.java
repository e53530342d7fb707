/*
 * Requests the channel list for classify "2" and passes the page and channels to the view, or the
 * failure to onChannelsFailed.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.LibraryModel;
import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.home.ChannelResult;

public class LibraryPresenter extends BasePresenter<LibraryContract.IView, LibraryContract.IModel> {

    public LibraryPresenter(LibraryContract.IView view) {
        this(view, new LibraryModel());
    }

    public LibraryPresenter(LibraryContract.IView view, LibraryContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadChannels() {
        // The classify value is fixed here; callers cannot choose it.
        getModel().getChannel("2")
                .compose(bindToLifecycle())
                .subscribe(this::handleChannelResult, this::handleChannelError);
    }

    private void handleChannelResult(ChannelResult result) throws Throwable {
        // A null or empty channel list produces no view call at all, so the view gets neither data
        // nor a failure.
        if (result != null && result.getChannelList() != null && !result.getChannelList().isEmpty()) {
            getView().onChannelList(result.getPage(), result.getChannelList());
        }
    }

    private void handleChannelError(Throwable throwable) throws Throwable {
        getView().onChannelsFailed(throwable);
    }
}
