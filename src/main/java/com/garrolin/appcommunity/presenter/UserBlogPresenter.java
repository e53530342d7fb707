/*
 * Presenter for the paged list of one user's blog posts, with delete, like, unlike, report and
 * share actions on single posts. Each action captures the row position or the post id in its
 * success lambda and passes it back to the view. The model request itself receives only the post
 * id and fixed extra arguments.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.UserBlogModel;
import com.garrolin.appcommunity.ui.contract.UserBlogContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class UserBlogPresenter extends BasePresenter<UserBlogContract.IView, UserBlogContract.IModel> {
    public UserBlogPresenter(UserBlogContract.IView view) {
        this(view, new UserBlogModel());
    }

    public UserBlogPresenter(UserBlogContract.IView view, UserBlogContract.IModel model) {
        super(view, model);
    }

    public void loadBlogs(int userId, int page) {
        // userId and page go to the model; page is not passed back with the results.
        getModel().getUserBlog(userId, page).compose(bindToLifecycle())
                .subscribe(listResult -> blogResult(listResult), throwable -> blogError(throwable));
    }

    private void blogResult(ListResult result) throws Throwable {
        // A null result or null data list ends the call with no callback to the view.
        if (result != null && result.getData() != null) {
            getView().onResult(result.getData());
        }
    }

    private void blogError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    public void deleteBlog(int blogId, int position) {
        // This model's deleteComment takes three arguments, with a fixed 1 and 0; position only
        // rides along to onDeleteBlogSucc.
        getModel().deleteComment(blogId, 1, 0).compose(bindToLifecycle())
                .subscribe(result -> getView().onDeleteBlogSucc(position), throwable -> deleteError(throwable));
    }

    private void deleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    public void likeBlog(int blogId, int position) {
        // The id is returned as a String, so 7 becomes "7"; false marks a like.
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(result -> getView().onLikeBlogSucc(position, String.valueOf(blogId), false), throwable -> likeError(blogId, throwable));
    }

    private void likeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    public void unlikeBlog(int blogId, int position) {
        // Issues the same likeComment(blogId, 1) request as likeBlog; the true flag passed to the
        // view is the only difference.
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(result -> getView().onLikeBlogSucc(position, String.valueOf(blogId), true), throwable -> unlikeError(blogId, throwable));
    }

    private void unlikeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    public void reportBlog(int blogId, int type, int typeInfo, int targetType) {
        // The report arguments go to the model unchanged; onReportSucc carries no data.
        getModel().report(blogId, type, typeInfo, targetType).compose(bindToLifecycle())
                .subscribe(result -> getView().onReportSucc(), throwable -> reportError(throwable));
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
