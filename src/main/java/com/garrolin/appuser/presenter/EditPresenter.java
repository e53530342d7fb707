/*
 * Updates the user profile and loads a user's page for an edit screen. Each request binds to the
 * view lifecycle and reports to its own pair of success and failure callbacks. The two requests
 * share no state and can be started in either order.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.EditModel;
import com.garrolin.appuser.ui.contract.EditContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 编辑
 */
public class EditPresenter extends BasePresenter<EditContract.IView, EditContract.IModel> {
    public EditPresenter(EditContract.IView rootView) {
        this(rootView, new EditModel());
    }

    public EditPresenter(EditContract.IView rootView, EditContract.IModel model) {
        super(rootView, model);
    }

    public void updateUser3(String userId, int isModify, String userName, String gender, String userSign, int age) {
        // Sends all six profile values in one request. Success carries no data, so onEditSucc
        // takes no argument.
        getModel().updateUser(userId, isModify, userName, gender, userSign, age)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onEditSucc();
                    }
                }, throwable -> handleEditFailed(throwable));
    }

    public void loadUserPage(String userId) {
        // userId is passed on without any emptiness check, and the UserPage is handed to
        // onUserPage without a null check.
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        getView().onUserPage(userPage);
                    }
                }, throwable -> handleUserError(throwable));
    }

    private void handleEditFailed(Throwable throwable) throws Throwable {
        // The view receives only the throwable's message, which may be null.
        getView().onEditFailed(throwable.getMessage());
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        // The throwable is dropped; onUserError gets no details.
        getView().onUserError();
    }
}
