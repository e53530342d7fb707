/*
 * Lets a user pick an avatar frame. It loads the available frames, loads a user's page, and saves
 * the choice through the profile update request. Each request binds to the view lifecycle and
 * reports to separate success and failure callbacks on HeaderFrameContract.IView.
 */
package com.garrolin.appuser.presenter;

import android.text.TextUtils;

import com.garrolin.appuser.model.HeaderFrameModel;
import com.garrolin.appuser.ui.contract.HeaderFrameContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class HeaderFramePresenter extends BasePresenter<HeaderFrameContract.IView, HeaderFrameContract.IModel> {
    public HeaderFramePresenter(HeaderFrameContract.IView rootView) {
        this(rootView, new HeaderFrameModel());
    }

    public HeaderFramePresenter(HeaderFrameContract.IView rootView, HeaderFrameContract.IModel model) {
        super(rootView, model);
    }

    //保存头像框
    public void updateUser4(String userId, int isModify, String userName, String gender, String userSign, int age) {
        // All profile values are sent together in one update. The NullResult body is not read, and
        // success is reported through handleEditSucc.
        getModel().updateUser(userId, isModify, userName, gender, userSign, age)
                .compose(bindToLifecycle())
                .subscribe(result -> handleEditSucc(result), throwable -> handleEditFailed(throwable));


    }

    private void handleEditSucc(NullResult result) throws Throwable {
        getView().onEditSucc();
    }

    private void handleEditFailed(Throwable throwable) throws Throwable {
        // Only the exception message is forwarded, and it may be null.
        getView().onEditFailed(throwable.getMessage());
    }

    //加载头像框
    public void loadFrames() {
        // Frames load with no arguments. A success, even with no data, always ends in
        // onListResult.
        getModel().getFrames().compose(bindToLifecycle()).subscribe(result -> handleFrames(result)
                , throwable -> handleListError(throwable));
    }

    //加载用户信息
    public void loadUserPage(String userId) {
        // TextUtils.isEmpty is true for both null and "", so either value returns here with no
        // request and no view callback.
        if(TextUtils.isEmpty(userId)) {
            return;
        }
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        getView().onUserPage(userPage);
                    }
                }, throwable -> handleUserError(throwable));
    }

    private void handleFrames(ListResult result) throws Throwable {
        // A null data list is replaced by an empty ArrayList, so the view always gets a non-null
        // list on success. For example, a response with no frames shows an empty list.
        if(null != result.getData()){
            getView().onListResult(result.getData());
        }else{
            getView().onListResult(new ArrayList<>());
        }
    }

    private void handleListError(Throwable throwable) throws Throwable {
        // The throwable is discarded, and onListError is called with no argument.
        getView().onListError();
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        // The error itself is not passed on; the view only learns that the user page failed.
        getView().onUserError();
    }
}
