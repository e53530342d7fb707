/*
 * Submits an edited user profile in a single request, then reports success through onEditSucc or
 * the error text through onEditFailed.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.EditInfoModel;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 编辑个人信息
 */
public class EditInfoPresenter extends BasePresenter<EditInfoContract.IView, EditInfoContract.IModel> {
    public EditInfoPresenter(EditInfoContract.IView rootView) {
        this(rootView, new EditInfoModel());
    }

    public EditInfoPresenter(EditInfoContract.IView rootView, EditInfoContract.IModel model) {
        super(rootView, model);
    }

    /**
     * All six profile values go to the model together in one update. The NullResult body is
     * ignored, because the call completing is itself the success signal.
     */
    public void updateUser2(String userId, int isModify, String userName, String gender, String userSign, int age) {
        getModel().updateUser(userId, isModify, userName, gender, userSign, age)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onEditSucc();
                    }
                }, throwable -> handleEditFailed(throwable));
    }

    private void handleEditFailed(Throwable throwable) throws Throwable {
        // Only getMessage() reaches the view, and it can be null for an exception created without
        // a message.
        getView().onEditFailed(throwable.getMessage());
    }
}
