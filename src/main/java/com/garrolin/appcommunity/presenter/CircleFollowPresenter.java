/*
 * Shows the circles the user follows, page by page, and lets the user follow or unfollow one from
 * that list. Both actions send the same model follow call, with the circle id turned into a String
 * and the caller's isFollow flag. They differ only in the boolean that reaches onFollowSucc and in
 * the fixed message shown on failure. position and circleId are handed back so the view can update
 * that row.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.CircleFollowModel;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.libbase.base.mvp.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

public class CircleFollowPresenter extends BasePresenter<CircleFollowContract.IView, CircleFollowContract.IModel> {
    public CircleFollowPresenter(CircleFollowContract.IView view) {
        this(view, new CircleFollowModel());
    }

    public CircleFollowPresenter(CircleFollowContract.IView view, CircleFollowContract.IModel model) {
        super(view, model);
    }

    /**
     * page and limit go to the model unchanged; a null result or a null data list produces no
     * callback.
     */
    public void loadFollows(int page, int limit) {
        getModel().getFollows(page, limit).compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<TagCircle>>() {
                    @Override
                    public void accept(ListResult<TagCircle> result) throws Exception {
                        if (result != null && result.getData() != null)
                            getView().onResult(result.getData());
                    }
                }, e -> handleListError(e));
    }

    private void handleListError(Throwable e) throws Throwable {
        getView().onError(e);
    }

    /**
     * onFollowSucc always receives true here, whatever isFollow was, because the method called
     * decides the flag.
     */
    public void followCircle(int circleId, int position, boolean isFollow) {
        getModel().follow(String.valueOf(circleId), isFollow).compose(bindToLifecycle())
                .subscribe(nullResult -> handleFollowSuccess(position, circleId, nullResult), e -> handleFollowError(e));
    }

    private void handleFollowSuccess(int position, int circleId, NullResult nullResult) throws Throwable {
        getView().onFollowSucc(position, true, circleId);
    }

    /**
     * The exception itself is not shown; the user sees a fixed message.
     */
    private void handleFollowError(Throwable e) throws Throwable {
        getView().showMessage("关注失败！");
    }

    public void unfollowCircle(int circleId, int position, boolean isFollow) {
        getModel().follow(String.valueOf(circleId), isFollow).compose(bindToLifecycle())
                .subscribe(nullResult -> handleUnfollowSuccess(position, circleId, nullResult), e -> handleUnfollowError(e));
    }

    /**
     * onFollowSucc receives false here, whatever isFollow was.
     */
    private void handleUnfollowSuccess(int position, int circleId, NullResult nullResult) throws Throwable {
        getView().onFollowSucc(position, false, circleId);
    }

    private void handleUnfollowError(Throwable e) throws Throwable {
        getView().showMessage("取消关注失败！");
    }
}
