/*
 * Presenter for blog posts under a tag. It loads pages of posts and handles like, unlike, delete,
 * share and report on single posts. Success and error are routed through named private handlers,
 * and lambdas capture extra context for them such as the append flag, row position or post id.
 * isAppend never reaches the model; it is only handed back to the view with the page data.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.TagBlogModel;
import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

public class TagBlogPresenter extends BasePresenter<TagBlogContract.IView, TagBlogContract.IModel> {
    public TagBlogPresenter(TagBlogContract.IView view) {
        this(view, new TagBlogModel());
    }

    public TagBlogPresenter(TagBlogContract.IView view, TagBlogContract.IModel model) {
        super(view, model);
    }

    public void loadBlogs(String tagId, int sort, int page, int type, boolean isHot, boolean isAppend) {
        // tagId, sort, page, type and isHot go to the model; isAppend is captured by the lambda
        // and passed through listResult to onListResult.
        getModel().getBlog(tagId, sort, page, type, isHot).compose(bindToLifecycle()).subscribe(result -> listResult(isAppend, result), throwable -> listError(throwable));
    }

    private void listError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    private void listResult(boolean isAppend, ListResult result) throws Throwable {
        // The data list is forwarded without checking result or its data for null.
        getView().onListResult(result.getData(), isAppend);
    }

    public void likeBlog(int tageId, int position) {
        // tageId is used as the post id: it is sent as likeComment's first argument and returned
        // to the view as the blog id string.
        getModel().likeComment(tageId, 1).compose(bindToLifecycle()).subscribe(result -> likeSucc(position, tageId, result), throwable -> likeError(tageId, throwable));
    }

    private void likeSucc(int position, int blogId, NullResult result) throws Throwable {
        // false marks a like; unlikeSucc sends true for the same callback.
        getView().onLikeBlogSucc(position, String.valueOf(blogId), false);
    }

    private void likeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    public void deleteBlog(int blogId, int position) {
        // This model's deleteComment takes three arguments; the fixed 1 and 0 are passed through
        // unchanged.
        getModel().deleteComment(blogId, 1, 0).compose(bindToLifecycle()).subscribe(result -> deleteSucc(position, result), throwable -> deleteError(throwable));
    }

    private void deleteSucc(int position, NullResult result) throws Throwable {
        getView().onDeleteBlogSucc(position);
    }

    private void deleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    public void share(int tageId, int position) {
        // Errors go to an empty handler, so only a successful share reaches the view.
        getModel().share(tageId).compose(bindToLifecycle()).subscribe(result -> shareSucc(position, result), throwable -> {

        });
    }

    private void shareSucc(int position, NullResult result) throws Throwable {
        getView().onShareSucc(position);
    }

    public void report(int tageId, int type, int typeInfo, int targetType) {
        // The four ids and codes go to the model unchanged; onReportSucc carries no data.
        getModel().report(tageId, type, typeInfo, targetType).compose(bindToLifecycle()).subscribe(result -> reportSucc(result), throwable -> reportError(throwable));
    }

    private void reportSucc(NullResult result) throws Throwable {
        getView().onReportSucc();
    }

    private void reportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    public void unlikeBlog(int tageId, int position) {
        // Sends the same likeComment(tageId, 1) request as likeBlog; the two differ only in the
        // flag unlikeSucc passes to the view.
        getModel().likeComment(tageId, 1).compose(bindToLifecycle()).subscribe(result -> unlikeSucc(position, tageId, result), throwable -> unlikeError(tageId, throwable));
    }

    private void unlikeSucc(int position, int blogId, NullResult result) throws Throwable {
        getView().onLikeBlogSucc(position, String.valueOf(blogId), true);
    }

    private void unlikeError(int blogId, Throwable throwable) throws Throwable {
        // Like likeError, this returns the post id as a String so the view can match the failed
        // row.
        getView().onLikeError(throwable, String.valueOf(blogId));
    }
}
