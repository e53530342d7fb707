/*
 * Presenter for the paged list of accounts a user follows, with follow and unfollow on single
 * rows. Follow and unfollow callbacks, on both success and failure, carry the account code as a
 * String so the view can match the row. Failures use fixed messages and do not pass on the
 * throwable.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.UserFollowModel;
import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class UserFollowPresenter extends BasePresenter<UserFollowContract.IView, UserFollowContract.IModel> {
    public UserFollowPresenter(UserFollowContract.IView view) {
        this(view, new UserFollowModel());
    }

    public UserFollowPresenter(UserFollowContract.IView view, UserFollowContract.IModel model) {
        super(view, model);
    }

    public void loadFollows(int userId, int page) {
        getModel().getFollows(userId, page).compose(bindToLifecycle())
                .subscribe(listResult -> followsResult(listResult), throwable -> followsError(throwable));
    }

    private void followsResult(ListResult result) throws Throwable {
        // A null result or null data list produces no view callback.
        if (result != null && result.getData() != null) {
            getView().onResult(result.getData());
        }
    }

    private void followsError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    public void removeFollow(int code, int position) {
        // code is the account id sent to the model; position is captured only for onRemoveFollow,
        // which also receives the code as a String, so 15 becomes "15".
        getModel().removeFollow(code).compose(bindToLifecycle())
                .subscribe(result -> getView().onRemoveFollow(position, String.valueOf(code)), throwable -> removeFollowError(code, throwable));
    }

    private void removeFollowError(int code, Throwable throwable) throws Throwable {
        // The throwable is ignored; the view gets a fixed message plus the code of the row that
        // failed.
        getView().onRemoveFollowError("取消关注失败", String.valueOf(code));
    }

    public void follow(int code, int position) {
        // Mirrors removeFollow: the model gets only the code, and success returns both the
        // position and the code as a String.
        getModel().follow(code).compose(bindToLifecycle())
                .subscribe(result -> getView().onFollowSucc(position, String.valueOf(code)), throwable -> followError(code, throwable));
    }

    private void followError(int code, Throwable throwable) throws Throwable {
        // Like removeFollowError, this sends a fixed message together with the code so the view
        // can restore the right row.
        getView().onFollowError("关注失败", String.valueOf(code));
    }
}
