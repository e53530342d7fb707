/*
 * Loads one page of NovelFrame items for a user through UserShellModel and passes them to the
 * view. Unlike the other presenters, it extends BasePresenter and uses the RxJava 3 Consumer. It
 * also applies only bindToLifecycle(), so the stream keeps whatever scheduling the model gives it.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.UserShellModel;
import com.garrolin.appcommunity.ui.contract.UserShellContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

public class UserShellPresenter extends BasePresenter<UserShellContract.IView, UserShellContract.IModel> {
    public UserShellPresenter(UserShellContract.IView iView, UserShellContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserShellPresenter(UserShellContract.IView iView) {
        this(iView, new UserShellModel());
    }

    /**
     * Items are read from getData() rather than getList(). A null result or null data yields no
     * view callback, and any error calls onError without details.
     */
    public void loadUserShell(int user, int page) {
        getModel().getUserShell(user, page).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<NovelFrame>>() {
            @Override
            public void accept(ListResult<NovelFrame> novelFrameListResult) throws Throwable {
                if (novelFrameListResult != null && novelFrameListResult.getData() != null) {
                    getView().onNovelResult(novelFrameListResult.getData());
                }
            }
        }, throwable -> getView().onError());
    }

}
