/*
 * Submits a post request built by the caller and tells the view whether publishing went through.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.request.PublishRequest;
import com.dalratix.rdxs.community.ui.contract.PublishContract;
import com.dalratix.rdxs.community.ui.model.PublishModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class PublishPresenter extends BaseRxPresenter<PublishContract.IView, PublishContract.IModel> {
    public PublishPresenter(PublishContract.IView iView, PublishContract.IModel iModel) {
        super(iView, iModel);
    }

    public PublishPresenter(PublishContract.IView iView) {
        this(iView, new PublishModel());
    }

    public void publish(PublishRequest request) {
        // Success passes only postResult.isFoul() to onPublishSucc. On failure, onPublishFailed
        // runs first and then showMessage shows the throwable's message, which may be null.
        getModel().publish(request).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(postResult -> getView().onPublishSucc(postResult.isFoul()), throwable -> {
            getView().onPublishFailed();
            getView().showMessage(throwable.getMessage());
        });
    }


}
