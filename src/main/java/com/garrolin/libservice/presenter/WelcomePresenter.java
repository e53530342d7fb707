/*
 * Loads what a welcome screen needs: a link record, the login-active state, a channel list and
 * per-channel data for preloading. Each call is independent and reports to the view; the link and
 * active checks report failures, while channel loading and preloading drop errors without a
 * callback.
 */
package com.garrolin.libservice.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.mvp.model.WelcomeModel;
import com.garrolin.libservice.server.entity.read.result.BiliResult;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import io.reactivex.rxjava3.functions.Consumer;

public class WelcomePresenter extends BasePresenter<WelcomeContract.IView, WelcomeContract.IModel> {

    public WelcomePresenter(WelcomeContract.IView iView) {
        this(iView, new WelcomeModel());
    }

    public WelcomePresenter(WelcomeContract.IView iView, WelcomeContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadBili() {
        getModel().biliLink()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BiliResult>() {
                    @Override
                    public void accept(BiliResult biliResult) throws Throwable {
                        // A null result or a null app book both count as failure, reported the
                        // same way as a request error.
                        if (biliResult != null && biliResult.getAppBook() != null) {
                            getView().onBiliSucc(biliResult.getAppBook());
                        } else {
                            getView().onBiliError();
                        }
                    }
                }, throwable -> {
                    getView().onBiliError();
                });
    }

    public void checkActive() {
        getModel().loginActive()
                .compose(bindToLifecycle())
                .subscribe(loginActive -> {
                    getView().onActiveSucc(loginActive);
                }, throwable -> {
                    // The throwable's message is shown first, then onActiveError, so the view gets
                    // both; a null message is passed on as is.
                    getView().showMessage(throwable.getMessage());
                    getView().onActiveError();
                });
    }

    public void loadChannels() {
        getModel().getChannel("2")
                .compose(bindToLifecycle())
                .subscribe(channelResult -> {
                    // The view is called only for a non-empty list; a null or empty list, or a
                    // failed request, produces no callback.
                    if (channelResult != null && channelResult.getChannelList() != null && !channelResult.getChannelList().isEmpty()) {
                        getView().onChannelList(channelResult.getPage(), channelResult.getChannelList(), channelResult);
                    }
                }, throwable -> {

                });
    }

    public void loadChannelResult(int channelId, String key) {
        getModel().getChannelResult(channelId)
                .compose(bindToLifecycle())
                .subscribe(libraryResult -> {
                    // The result is converted to a JSON string with GsonUtils and handed back with
                    // the caller's key, so the view can tell which preload it belongs to.
                    getView().onPreloadData(GsonUtils.toJson(libraryResult), key);
                }, throwable -> {

                });
    }
}
