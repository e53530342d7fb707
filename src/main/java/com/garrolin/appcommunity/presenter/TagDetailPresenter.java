/*
 * Loads a tag's detail and lets the user follow or unfollow the tag. The detail itself is the only
 * data sent to the view. Each failure triggers a view error callback, and the follow and unfollow
 * failures also show a fixed message.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.TagDetailModel;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class TagDetailPresenter extends BasePresenter<TagDetailContract.IView, TagDetailContract.IModel> {
    public TagDetailPresenter(TagDetailContract.IView view) {
        this(view, new TagDetailModel());
    }

    public TagDetailPresenter(TagDetailContract.IView view, TagDetailContract.IModel model) {
        super(view, model);
    }

    public void getTagDetail(String tagId) {
        // The whole TagDetail object is forwarded without a null check.
        getModel().getTagDetail(tagId).compose(bindToLifecycle())
                .subscribe(tagDetail -> tagResult(tagDetail), throwable -> loadError(throwable));
    }

    private void tagResult(TagDetail tagDetail) throws Throwable {
        getView().onTagResult(tagDetail);
    }

    private void loadError(Throwable throwable) throws Throwable {
        // The throwable is discarded, because onError takes no argument.
        getView().onError();
    }

    public void followTag(String tagId) {
        getModel().follow(tagId).compose(bindToLifecycle())
                .subscribe(result -> getView().onFollowSucc(), throwable -> followError(throwable));
    }

    private void followError(Throwable throwable) throws Throwable {
        getView().onFollowError();
        // The error callback runs first, then a fixed message is shown instead of the throwable's
        // text.
        getView().showMessage("关注失败！");
    }

    // Sends the same follow request as follow()
    public void removeFollow(String tagId) {
        // Success goes to onRemoveSucc, which keeps the view's unfollow path apart from
        // onFollowSucc.
        getModel().follow(tagId).compose(bindToLifecycle())
                .subscribe(result -> getView().onRemoveSucc(), throwable -> removeError(throwable));
    }

    private void removeError(Throwable throwable) throws Throwable {
        getView().onRemoveError();
        // Mirrors followError: error callback first, then a fixed message.
        getView().showMessage("取消关注失败！");
    }
}
