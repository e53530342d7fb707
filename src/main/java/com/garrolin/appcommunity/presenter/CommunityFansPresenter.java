/*
 * Presenter for a user's paged fan list, with follow and unfollow actions on rows of that list.
 * Each method subscribes to one model request under bindToLifecycle(). List data goes to onResult,
 * and follow and unfollow successes echo the row position. Follow and unfollow failures report a
 * fixed message string and do not pass the throwable on.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.CommunityFansModel;
import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class CommunityFansPresenter extends BasePresenter<CommunityFansContract.IView, CommunityFansContract.IModel> {
    public CommunityFansPresenter(CommunityFansContract.IView view) {
        this(view, new CommunityFansModel());
    }

    public CommunityFansPresenter(CommunityFansContract.IView view, CommunityFansContract.IModel model) {
        super(view, model);
    }

    public void follow(int userId, int position) {
        getModel().follow(userId).compose(bindToLifecycle())
                .subscribe(result -> getView().onFollowSucc(position), throwable -> followError(throwable));
    }

    private void followError(Throwable throwable) throws Throwable {
        // The throwable is ignored; every follow failure shows the same fixed message.
        getView().onFollowError("关注失败");
    }

    public void loadFans(int userId, int page) {
        // userId and page go to the model; the page number is not passed back to the view with the
        // data.
        getModel().getFans(userId, page).compose(bindToLifecycle())
                .subscribe(result -> fansResult(result), throwable -> fansError(throwable));
    }

    private void fansResult(ListResult result) throws Throwable {
        // A null result and a result with null data are both skipped, with no view callback.
        if (result != null && result.getData() != null) {
            getView().onResult(result.getData());
        }
    }

    private void fansError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    public void removeFollow(int userId, int position) {
        // Only userId is sent; position is captured so onRemoveFollow can identify the row.
        getModel().removeFollow(userId).compose(bindToLifecycle())
                .subscribe(result -> getView().onRemoveFollow(position), throwable -> removeFollowError(throwable));
    }

    private void removeFollowError(Throwable throwable) {
        // Like followError, this discards the throwable and reports a fixed message.
        getView().onRemoveFollowError("取消关注失败");
    }
}
