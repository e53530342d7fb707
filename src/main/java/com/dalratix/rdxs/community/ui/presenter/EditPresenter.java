/*
 * Loads a user's page and saves profile edits for an edit screen, routing each model result to the
 * view. Both requests take the model's stream through the base class's bindToLifecycle() and then
 * applyScheduler() before subscribing. Each request reports success and failure through separate
 * view callbacks. When no model is supplied, the one-argument constructor creates an EditModel.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.contract.EditContract;
import com.dalratix.rdxs.community.ui.model.EditModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class EditPresenter extends BaseRxPresenter<EditContract.IView, EditContract.IModel> {
    public EditPresenter(EditContract.IView iView, EditContract.IModel iModel) {
        super(iView, iModel);
    }

    public EditPresenter(EditContract.IView iView) {
        this(iView, new EditModel());
    }

    /**
     * userId goes to the model unchecked, and any error reaches the view as onUserError with no
     * details.
     */
    public void getUserPage(String userId) {
        getModel().getUserPage(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<UserPage>() {
            @Override
            public void accept(UserPage userPage) throws Exception {
                getView().onUserPage(userPage);
            }
        }, throwable -> getView().onUserError());
    }


    /**
     * On failure the view gets throwable.getMessage(), which is null for exceptions created
     * without a message.
     */
    public void editUser(String id, int sex, String name, String signature, String avatar, int topicBorder) {
        getModel().updateUser(id, sex, name, signature, avatar, topicBorder).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult successResult) throws Exception {
                getView().onEditSucc();
            }
        }, throwable -> getView().onEditFailed(throwable.getMessage()));
    }


}
