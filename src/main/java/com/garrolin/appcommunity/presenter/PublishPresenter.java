/*
 * Submits a post described by a PublishBuilder and reports the outcome to the view. On success the
 * view receives the isFoul() flag of the PostResult. On failure it gets onPublishFailed, followed
 * by the throwable's message.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.PublishModel;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.ui.contract.PublishContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class PublishPresenter extends BasePresenter<PublishContract.IView, PublishContract.IModel> {
    public PublishPresenter(PublishContract.IView view) {
        this(view, new PublishModel());
    }

    public PublishPresenter(PublishContract.IView view, PublishContract.IModel model) {
        super(view, model);
    }

    public void publish(PublishBuilder builder) {
        // The builder is passed to the model as is.
        getModel().publish(builder)
                .compose(bindToLifecycle())
                .subscribe(result -> publishResult(result), throwable -> publishError(throwable));
    }

    private void publishResult(PostResult result) throws Throwable {
        getView().onPublishSucc(result.isFoul());
    }

    private void publishError(Throwable throwable) throws Throwable {
        // The failure callback runs before the message is shown; the message text comes straight
        // from the throwable and can be null.
        getView().onPublishFailed();
        getView().showMessage(throwable.getMessage());
    }
}
