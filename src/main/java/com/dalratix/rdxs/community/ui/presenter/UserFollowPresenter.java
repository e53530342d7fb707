/*
 * Lists the accounts a user follows, one page at a time, and follows or unfollows entries in that
 * list. Each request runs through bindToLifecycle() and then applyScheduler(). Success and failure
 * go to separate view callbacks. Follow and unfollow errors are reported as fixed Chinese text
 * instead of the throwable.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.UserFollowContract;
import com.dalratix.rdxs.community.ui.model.UserFollowModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class UserFollowPresenter extends BaseRxPresenter<UserFollowContract.IView, UserFollowContract.IModel> {
    public UserFollowPresenter(UserFollowContract.IView iView, UserFollowContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserFollowPresenter(UserFollowContract.IView iView) {
        this(iView, new UserFollowModel());
    }

    /**
     * A null result or a null list produces no callback at all, neither onResult nor onError.
     */
    public void getFollows(int userId, int page) {
        getModel().getFollows(userId, page).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(userFollowListResult -> {
            if (userFollowListResult != null && userFollowListResult.getList() != null) {
                getView().onResult(userFollowListResult.getList());
            }
        }, throwable -> getView().onError(throwable));
    }

    /**
     * position is only echoed to onRemoveFollow so the view can update that row. A failure sends
     * the fixed "unfollow failed" text and drops the throwable.
     */
    public void removeFollow(int userId, int position) {
        getModel().removeFollow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onRemoveFollow(position);
            }
        }, throwable -> getView().onRemoveFollowError("取消关注失败"));
    }

    /**
     * Follows the same pattern as removeFollow, calling onFollowSucc with the position on success
     * and passing the fixed "follow failed" text on error.
     */
    public void follow(int userId, int position) {
        getModel().follow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onFollowSucc(position);
            }
        }, throwable -> getView().onFollowError("关注失败"));
    }


}
