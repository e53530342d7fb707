/*
 * Drives a blog detail screen: it loads the blog with its comments, pages further comments and
 * replies, and sends likes, shares, reports, pinning, comment posting and deletions through the
 * model. Every public method builds one model Observable, composes it with bindToLifecycle() and
 * subscribes a success handler and an error handler. No state is kept between calls; positions,
 * comment objects and lists the view passes in are only handed back in its callbacks. The desc
 * flag is sent as order code 3 when true and 2 when false.
 */
package com.garrolin.appcommunity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.model.BlogDetailModel;
import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.libbase.base.mvp.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class BlogDetailPresenter extends BasePresenter<BlogDetailContract.IView, BlogDetailContract.IModel> {
    public BlogDetailPresenter(BlogDetailContract.IView view) {
        this(view, new BlogDetailModel());
    }

    public BlogDetailPresenter(BlogDetailContract.IView view, BlogDetailContract.IModel model) {
        super(view, model);
    }

    /**
     * isSearch picks the model overload: the search form sends query and dimension in place of
     * blogId. Example: desc=true, page=1 sends order code 3, and the handler then gives the view
     * both the blog and its comments.
     */
    public void loadBlogDetail(int blogId, int page, boolean desc, boolean isSearch, String query, String dimension) {
        if (isSearch) {
            getModel().blogDetail(query, dimension, !desc ? 2 : 3, page).compose(bindToLifecycle())
                    .subscribe(detail -> handleDetailWithComments(page, detail), e -> handleDetailLoadError(page, e));
        } else {
            getModel().blogDetail(blogId, !desc ? 2 : 3, page).compose(bindToLifecycle())
                    .subscribe(detail -> handleDetailLoaded(page, detail), e -> handleDetailLoadFailure(page, e));
        }
    }

    /**
     * Only page 1 passes the blog itself to the view, and it does so even when detail is null.
     * Every page, page 1 included, sends its embedded comment list with the load-more flag false,
     * provided the list is non-null.
     */
    private void handleDetailWithComments(int page, BlogDetail detail) throws Throwable {
        if (page == 1) {
            getView().onBlogDetail(detail);
        }
        if (detail != null && detail.getList() != null) {
            getView().onComments(detail.getList(), false);
        }
    }

    /**
     * A failure on page 1 is reported as a detail error; a failure on any other page is reported
     * as a comment error.
     */
    private void handleDetailLoadError(int page, Throwable e) throws Throwable {
        if (page == 1) {
            getView().onDetailError(e);
        } else {
            getView().onCommentsError(e);
        }
    }

    /**
     * Follows the same page-1 rule as the search path: the blog goes to the view on page 1 only,
     * and comments go on every page when the list is non-null.
     */
    private void handleDetailLoaded(int page, BlogDetail detail) throws Throwable {
        if (page == 1) {
            getView().onBlogDetail(detail);
        }
        if (detail != null && detail.getList() != null) {
            getView().onComments(detail.getList(), false);
        }
    }

    private void handleDetailLoadFailure(int page, Throwable e) throws Throwable {
        if (page == 1) {
            getView().onDetailError(e);
        } else {
            getView().onCommentsError(e);
        }
    }

    /**
     * Unlike the detail load, the caller's isloadmore flag is forwarded to onComments. A null
     * result or a null data list produces no callback at all.
     */
    public void loadComments(int blogId, int page, boolean desc, boolean isloadmore) {
        getModel().getComment(blogId, !desc ? 2 : 3, page).compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<BlogComment>>() {
                    @Override
                    public void accept(ListResult<BlogComment> result) throws Exception {
                        if (result != null && result.getData() != null)
                            getView().onComments(result.getData(), isloadmore);
                    }
                }, e -> handleCommentsError(e));
    }

    private void handleCommentsError(Throwable e) throws Throwable {
        getView().onCommentsError(e);
    }

    /**
     * Fetches the replies to one comment. position and commentPosition are not sent to the model;
     * they only come back through onExpand so the view can find the row.
     */
    public void loadReply(int blogId, int commentId, int position, int commentPosition) {
        getModel().getReply(blogId, commentId).compose(bindToLifecycle())
                .subscribe(listResult -> handleReplyExpanded(position, commentPosition, listResult), e -> handleReplyError(e));
    }

    private void handleReplyExpanded(int position, int commentPosition, ListResult listResult) throws Throwable {
        if (listResult != null && listResult.getData() != null) {
            getView().onExpand(listResult.getData(), position, commentPosition);
        }
    }

    private void handleReplyError(Throwable e) throws Throwable {
        getView().onCommentsError(e);
    }

    /**
     * Paged variant of loadReply: only commentId and page go to the model. The result takes the
     * same onExpand path, so the view is not told which page arrived.
     */
    public void loadReplyByPage(int commentId, int page, int position, int commentPosition) {
        getModel().getReplyByPage(commentId, page).compose(bindToLifecycle())
                .subscribe(listResult -> handleReplyPageExpanded(position, commentPosition, listResult), e -> handleReplyPageError(e));
    }

    private void handleReplyPageExpanded(int position, int commentPosition, ListResult listResult) throws Throwable {
        if (listResult != null && listResult.getData() != null) {
            getView().onExpand(listResult.getData(), position, commentPosition);
        }
    }

    private void handleReplyPageError(Throwable e) throws Throwable {
        getView().onCommentsError(e);
    }

    /**
     * A blog like goes through the model's likeComment with type code 1, the same request
     * removeLike sends. The two differ only in which view callbacks they reach.
     */
    public void likeBlog(int blogId) {
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeBlogSucc();
                    }
                }, e -> handleLikeError(e));
    }

    private void handleLikeError(Throwable e) throws Throwable {
        getView().onLikeError(e);
    }

    /**
     * Success is reported as onRemoveLike and failure as onRemoveFailed.
     */
    public void removeLike(int blogId) {
        getModel().likeComment(blogId, 1).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onRemoveLike();
                    }
                }, e -> handleRemoveLikeError(e));
    }

    private void handleRemoveLikeError(Throwable e) throws Throwable {
        getView().onRemoveFailed(e);
    }

    /**
     * A comment like reuses likeComment with the blog id and code 2 when isLike is true, or 3
     * otherwise. commentId is not part of the request; it is only handed to the view with false as
     * the second argument.
     */
    public void toggleCommentLike(int blogId, int commentId, boolean isLike) {
        getModel().likeComment(blogId, isLike ? 2 : 3).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeComment(commentId, false, String.valueOf(blogId));
                    }
                }, e -> handleLikeCommentFailure(commentId, blogId, e));
    }

    /**
     * This handler is called with commentId first, so despite the parameter names the view gets
     * the comment id as the int and the blog id as the string. That is the same order
     * onLikeComment uses.
     */
    private void handleLikeCommentFailure(int blogId, int commentId, Throwable e) throws Throwable {
        getView().onLikeCommentError(e, blogId, String.valueOf(commentId));
    }

    /**
     * Sends the same request as toggleCommentLike; the only difference is that success passes true
     * instead of false to onLikeComment.
     */
    public void likeComment2(int blogId, int commentId, boolean isLike) {
        getModel().likeComment(blogId, isLike ? 2 : 3).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onLikeComment(commentId, true, String.valueOf(blogId));
                    }
                }, e -> handleLikeCommentError(commentId, blogId, e));
    }

    /**
     * Its arguments arrive in the same order as handleLikeCommentFailure's: comment id first, then
     * blog id.
     */
    private void handleLikeCommentError(int blogId, int commentId, Throwable e) throws Throwable {
        getView().onLikeCommentError(e, blogId, String.valueOf(commentId));
    }

    /**
     * Share failures are dropped. The empty error consumer keeps the error away from RxJava's
     * global handler, and the view gets no callback.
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

    /**
     * type, commentId and userId go to the model unchanged; the view is told only whether the
     * report succeeded or failed.
     */
    public void reportBlog(int blogId, int type, int commentId, int userId) {
        getModel().report(blogId, type, commentId, userId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onReportSucc();
                    }
                }, e -> handleReportError(e));
    }

    private void handleReportError(Throwable e) throws Throwable {
        getView().onReportError(e);
    }

    /**
     * headerComment and comments are not sent with the request; they are handed back unchanged
     * with position in onTopSucc.
     */
    public void setTopComment(int commentId, int position, BlogComment headerComment, List<BlogComment> comments) {
        getModel().setTop(commentId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onTopSucc(position, headerComment, comments);
                    }
                }, e -> handleTopError(e));
    }

    private void handleTopError(Throwable e) throws Throwable {
        getView().onTopFail(e);
    }

    /**
     * Unpins by comment id; on success only position goes back to the view.
     */
    public void removeTop2(int commentId, int position) {
        getModel().removeTop(commentId).compose(bindToLifecycle())
                .subscribe(listResult -> handleRemoveTopSuccess(position, listResult), e -> handleRemoveTopError(e));
    }

    private void handleRemoveTopSuccess(int position, NullResult listResult) throws Throwable {
        getView().onRemoveTopSucc(position);
    }

    private void handleRemoveTopError(Throwable e) throws Throwable {
        getView().onRemoveTopFail(e);
    }

    /**
     * Success forwards the ban flag to onCommentBan; a failed request produces no view callback.
     */
    public void checkBan(String userId) {
        getModel().isBan(userId).compose(bindToLifecycle())
                .subscribe(new Consumer<BanResult>() {
                    @Override
                    public void accept(BanResult result) throws Exception {
                        getView().onCommentBan(result.isBan());
                    }
                }, e -> {
                });
    }

    /**
     * A failed comment is told to the user in a toast, and the input dialog stays open. replyPosition
     * only comes back on success.
     */
    public void submitComment(String content, int blogId, String replyTo, UploadItem imgInfo, int replyPosition) {
        getModel().comment(content, blogId, replyTo, imgInfo).compose(bindToLifecycle())
                .subscribe(result -> handleCommentAdded(replyPosition, result), e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * When the reply data is null, neither onAddComment nor any error callback runs.
     */
    private void handleCommentAdded(int replyPosition, CommentResult result) throws Throwable {
        if (result.getReplyData() != null)
            getView().onAddComment(result.getReplyData(), replyPosition);
    }

    /**
     * The blog itself is deleted through the comment-delete request, with level code 1 and
     * position 0.
     */
    public void deleteBlog(int blogId) {
        getModel().deleteComment(blogId, 1, 0).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onDeleteBlogSucc();
                    }
                }, e -> handleDeleteError(e));
    }

    private void handleDeleteError(Throwable e) throws Throwable {
        getView().onDeleteError(e);
    }

    /**
     * Unlike deleteBlog, levelCode and position both go to the model, and both come back with the
     * comment object through onDeleteSucc.
     */
    public void deleteComment2(int targetId, int levelCode, int position, BlogComment comment) {
        getModel().deleteComment(targetId, levelCode, position).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onDeleteSucc(position, levelCode, comment);
                    }
                }, e -> handleDeleteCommentError(e));
    }

    private void handleDeleteCommentError(Throwable e) throws Throwable {
        getView().onDeleteError(e);
    }
}
