/*
 * Drives a user's home page: it loads the page data and follows or unfollows by user id, reporting
 * each result to the view. Each call takes the model's stream through bindToLifecycle() and then
 * applyScheduler(), then subscribes with one success handler and one error handler. Errors from
 * follow and removeFollow reach the view as fixed Chinese messages rather than the throwable's
 * text.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.contract.HomePageContract;
import com.dalratix.rdxs.community.ui.model.HomePageModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class HomePagePresenter extends BaseRxPresenter<HomePageContract.IView, HomePageContract.IModel> {
    public HomePagePresenter(HomePageContract.IView iView, HomePageContract.IModel iModel) {
        super(iView, iModel);
    }

    public HomePagePresenter(HomePageContract.IView iView) {
        this(iView, new HomePageModel());
    }

    /**
     * userId is not checked here, so a null or empty id is sent to the model as is, and any
     * failure becomes onUserError.
     */
    public void getUserPage(String userId) {
        getModel().getUserPage(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<UserPage>() {
            @Override
            public void accept(UserPage userPage) throws Exception {
                getView().onUserPage(userPage);
            }
        }, throwable -> getView().onUserError());
    }


    //关注用户
    public void follow(String userId) {
        // On failure the view gets the fixed text for "follow failed", and the throwable itself is
        // dropped.
        getModel().follow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onFollowSucc();
            }
        }, throwable -> getView().onFollowError("关注失败"));
    }

    public void removeFollow(String userId) {
        // Works like follow, but calls onRemoveFollow on success and passes the fixed "unfollow
        // failed" text on error.
        getModel().removeFollow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onRemoveFollow();
            }
        }, throwable -> getView().onRemoveFollowError("取消关注失败"));
    }


}
