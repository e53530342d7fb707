/*
 * Loads pages of posts for one tag and likes a post, passing each result or error to the view.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.TagBlogContract;
import com.dalratix.rdxs.community.ui.model.TagBlogModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class TagBlogPresenter  extends BaseRxPresenter<TagBlogContract.IView, TagBlogContract.IModel> {
    public TagBlogPresenter(TagBlogContract.IView iView, TagBlogContract.IModel iModel) {
        super(iView, iModel);
    }

    public TagBlogPresenter(TagBlogContract.IView iView) {
        this(iView, new TagBlogModel());
    }

    /**
     * isRefresh is not sent to the model; it is carried through to onListResult so the view can
     * tell a refresh from a next-page load. The list is forwarded as returned, without a null
     * check.
     */
    public void getBlog(String id, int sort, int limit, int page, boolean isNovel, boolean isRefresh) {
        getModel().getBlog(id, sort, limit, page, isNovel).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(listResult -> getView().onListResult(listResult.getList(), isRefresh), throwable -> {
            getView().onListError(throwable);
        });
    }

    /**
     * position only travels to onLikeBlogSucc so the view knows which row to update. The model
     * receives the id and the fixed string "1".
     */
    public void likeBlog(int id, int position) {
        getModel().likeComment(id, "1").compose(bindToLifecycle()).compose(applyScheduler()).subscribe(successResult -> getView().onLikeBlogSucc(position), throwable -> getView().onLikeError(throwable));
    }
}
