/*
 * Sends a user-profile update through the model and reports the outcome to the view. The
 * one-argument constructor pairs the view with a new EditInfoModel, while the two-argument one
 * accepts any model. editUser passes its six arguments to updateUser unchanged, applies the base
 * class's bindToLifecycle() and then applyScheduler() transformers, and subscribes.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.EditInfoContract;
import com.dalratix.rdxs.community.ui.model.EditInfoModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class EditInfoPresenter extends BaseRxPresenter<EditInfoContract.IView, EditInfoContract.IModel> {
    public EditInfoPresenter(EditInfoContract.IView iView, EditInfoContract.IModel iModel) {
        super(iView, iModel);
    }

    public EditInfoPresenter(EditInfoContract.IView iView) {
        this(iView, new EditInfoModel());
    }

    public void editUser(String id, int sex, String name, String signature, String avatar, int topicBorder) {
        getModel().updateUser(id, sex, name, signature, avatar, topicBorder).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult successResult) throws Exception {
                // The NullResult body is ignored, so any emitted value counts as success; a
                // failure passes throwable.getMessage() to the view, and that message can be null.
                getView().onEditSucc();
            }
        }, throwable -> getView().onEditFailed(throwable.getMessage()));
    }


}
