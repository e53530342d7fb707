/*
 * Presenter for a list of blog posts. Each public method starts one model request, composes it
 * with bindToLifecycle() and subscribes with a success handler and an error handler that forward
 * to a view callback. loadBlog hands the view three lists from one response: the main list, the
 * recommended list and the sort list. Delete, like, unlike, report and share act on a single post
 * and pass the caller's list position back on success so the view can find the row. No state is
 * kept between calls.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.CommunityChildModel;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

public class CommunityChildPresenter extends BasePresenter<CommunityChildContract.IView, CommunityChildContract.IModel> {
    /**
     * Uses a new CommunityChildModel; the two-argument constructor lets another model
     * implementation be supplied instead.
     */
    public CommunityChildPresenter(CommunityChildContract.IView view) {
        this(view, new CommunityChildModel());
    }

    public CommunityChildPresenter(CommunityChildContract.IView view, CommunityChildContract.IModel model) {
        super(view, model);
    }

    public void deleteBlog(int blogId, int position) {
        // The fixed 1 is passed to the model unchanged; position is never sent with the request
        // and is captured only for onDeleteBlogSucc.
        getModel().deleteComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(result -> getView().onDeleteBlogSucc(position), this::deleteError);
    }

    private void deleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    public void likeBlog(int blogId, int position) {
        // The blog id goes to the view as a String, so 42 becomes "42"; false tells the view this
        // callback came from a like.
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(result -> getView().onLikeBlogSucc(position, String.valueOf(blogId), false), throwable -> likeError(blogId, throwable));
    }

    private void likeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    public void loadBlog(int target, int targetId, String sort) {
        getModel().getBlog(target, targetId, sort).compose(bindToLifecycle())
                .subscribe(this::handleBlogResult, this::blogError);
    }

    private void handleBlogResult(BlogResult result) throws Throwable {
        // A null result ends here with neither onBlogResult nor onBlogError reaching the view.
        if (result != null) {
            getView().onBlogResult(result.getList(), result.getRecomList(), result.getSortList());
        }
    }

    private void blogError(Throwable throwable) throws Throwable {
        getView().onBlogError(throwable);
    }

    public void unlikeBlog(int blogId, int position) {
        // Issues the same likeComment(blogId, 1) request as likeBlog; only the true flag passed to
        // onLikeBlogSucc marks this as an unlike for the view.
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(result -> getView().onLikeBlogSucc(position, String.valueOf(blogId), true), throwable -> unlikeError(blogId, throwable));
    }

    private void unlikeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    public void reportBlog(int blogId, int type, int typeInfo, int targetType) {
        // type, typeInfo and targetType are handed to the model as given; the view's success
        // callback receives none of them.
        getModel().report(blogId, type, typeInfo, targetType).compose(bindToLifecycle())
                .subscribe(result -> getView().onReportSucc(), this::reportError);
    }

    private void reportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    public void shareBlog(int blogId, int position) {
        // Errors go to an empty handler, so only a successful share reaches the view.
        getModel().share(blogId).compose(bindToLifecycle()).subscribe(result -> getView().onShareSucc(position), throwable -> {

        });
    }
}
