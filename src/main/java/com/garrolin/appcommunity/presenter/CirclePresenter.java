/*
 * Backs a circle page: it loads the circle's details and its blog list, follows and unfollows the
 * circle, and likes, deletes, shares and reports the listed blogs. Each public method builds one
 * model Observable, composes it with bindToLifecycle() and maps success and failure onto view
 * callbacks. Where the caller gives a list position or blog id, it is handed back so the view can
 * update one row. No state is kept between calls.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.CircleModel;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.libbase.base.mvp.BasePresenter;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

public class CirclePresenter extends BasePresenter<CircleContract.IView, CircleContract.IModel> {

    public CirclePresenter(CircleContract.IView view) {
        this(view, new CircleModel());
    }

    public CirclePresenter(CircleContract.IView view, CircleContract.IModel model) {
        super(view, model);
    }

    public void loadCircle(String circleId) {
        getModel().getCircle(circleId).compose(bindToLifecycle())
                .subscribe(new Consumer<CircleDetail>() {
                    @Override
                    public void accept(CircleDetail result) throws Exception {
                        getView().onResult(result);
                    }
                }, e -> handleCircleError(e));
    }

    /**
     * The error is not passed on; the view only learns that the load failed.
     */
    private void handleCircleError(Throwable e) throws Throwable {
        getView().onError();
    }

    /**
     * isAsc maps to the order code: false sends 2 and true sends 3. Example: page 2 with
     * isAsc=false and isLoadMore=true sends code 2, then passes the returned data and true to
     * onListResult.
     */
    public void loadBlogs(String circleId, int page, int limit, int type, boolean isAsc, boolean isLoadMore) {
        getModel().getBlog(circleId, page, limit, type, !isAsc ? 2 : 3).compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Blog>>() {
                    @Override
                    public void accept(ListResult<Blog> result) throws Exception {
                        getView().onListResult(result.getData(), isLoadMore);
                    }
                }, e -> handleBlogListError(e));
    }

    private void handleBlogListError(Throwable e) throws Throwable {
        getView().onListError();
    }

    /**
     * followCircle and unfollowCircle send the identical follow(circleId) request; which one runs
     * decides whether the view hears onFollowSucc or onRemoveSucc.
     */
    public void followCircle(String circleId) {
        getModel().follow(circleId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onFollowSucc();
                    }
                }, e -> handleCircleFollowError(e));
    }

    /**
     * A failure makes two view calls: onFollowError, then a fixed message.
     */
    private void handleCircleFollowError(Throwable e) throws Throwable {
        getView().onFollowError();
        getView().showMessage("关注失败！");
    }

    /**
     * Sends the same likeComment(blogId, 1) request as likeBlog; the false third argument to
     * onLikeBlogSucc is what marks this as an unlike to the view.
     */
    public void cancelBlogLike(int blogId, int position) {
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc(position, String.valueOf(blogId), false);
                    }
                }, e -> handleLikeBlogError(blogId, e));
    }

    /**
     * The blog id goes back as a String together with the error.
     */
    private void handleLikeBlogError(int blogId, Throwable e) throws Throwable {
        getView().onLikeError(e, String.valueOf(blogId));
    }

    /**
     * A blog is deleted through the comment-delete request, with level code 1 and position 0. The
     * caller's position is kept only for onDeleteBlogSucc.
     */
    public void deleteBlog(int blogId, int position) {
        getModel().deleteComment(blogId, 1, 0).compose(bindToLifecycle())
                .subscribe(nullResult -> handleDeleteBlogSuccess(position, nullResult), e -> handleDeleteBlogError(e));
    }

    private void handleDeleteBlogSuccess(int position, NullResult nullResult) throws Throwable {
        getView().onDeleteBlogSucc(position);
    }

    private void handleDeleteBlogError(Throwable e) throws Throwable {
        getView().onDeleteError(e);
    }

    /**
     * Share errors are swallowed by an empty consumer, so no view callback runs on failure.
     */
    public void shareBlog(int blogId, int position) {
        getModel().share(blogId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onShareSucc(position);
                    }
                }, e -> {
                });
    }

    public void reportBlog(int blogId, int type, int commentId, int userId) {
        getModel().report(blogId, type, commentId, userId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onReportSucc();
                    }
                }, e -> handleBlogReportError(e));
    }

    private void handleBlogReportError(Throwable e) throws Throwable {
        getView().onReportError(e);
    }

    public void unfollowCircle(String circleId) {
        getModel().follow(circleId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onRemoveSucc();
                    }
                }, e -> handleRemoveError(e));
    }

    /**
     * Like a follow failure, this makes two view calls: onRemoveError first, then a fixed message.
     */
    private void handleRemoveError(Throwable e) throws Throwable {
        getView().onRemoveError();
        getView().showMessage("取消关注失败！");
    }

    /**
     * Success passes true as the third argument to onLikeBlogSucc; a failure reaches onLikeError
     * the same way as in cancelBlogLike.
     */
    public void likeBlog(int blogId, int position) {
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc(position, String.valueOf(blogId), true);
                    }
                }, e -> handleLikeBlogFailure(blogId, e));
    }

    private void handleLikeBlogFailure(int blogId, Throwable e) throws Throwable {
        getView().onLikeError(e, String.valueOf(blogId));
    }
}
