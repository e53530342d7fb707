/*
 * Drives the blog detail screen: the post, its comment pages, nested replies, posting a comment,
 * and likes on the post or a comment. Each method asks BlogDetailModel for an Observable, composes
 * bindToLifecycle and applyScheduler, and maps success or failure onto a view callback.
 * getBlogDetail returns the post together with a comment page, while getComment fetches comments
 * alone.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.community.server.entity.UploadItem;
import com.dalratix.rdxs.community.server.entity.blog.BlogComment;
import com.dalratix.rdxs.community.server.entity.blog.BlogDetail;
import com.dalratix.rdxs.community.ui.contract.BlogDetailContract;
import com.dalratix.rdxs.community.ui.model.BlogDetailModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class BlogDetailPresenter extends BaseRxPresenter<BlogDetailContract.IView, BlogDetailContract.IModel> {
    public BlogDetailPresenter(BlogDetailContract.IView view, BlogDetailContract.IModel model) {
        super(view, model);
    }

    public BlogDetailPresenter(BlogDetailContract.IView view) {
        this(view, new BlogDetailModel());
    }

    public void getBlogDetail(int id, int page, boolean hot) {
        // The hot flag picks the second argument: true sends 3 and false sends 2. getComment uses
        // the same mapping.
        getModel().blogDetail(id, hot ? 3 : 2, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<BlogDetail>() {
                    @Override
                    public void accept(BlogDetail detail) throws Exception {
                        // Only page 1 refreshes the post header; on every page the bundled comment
                        // list, when present, goes to onComments with showMore set to false.
                        if (page == 1)
                            getView().onBlogDetail(detail);
                        if (detail != null && detail.getList() != null)
                            getView().onComments(detail.getList(), false);
                    }
                }, e -> {
                    // Failure is split the same way: page 1 reports a detail error and any later
                    // page a comment error, so a failed later page leaves the header alone.
                    if (page == 1) getView().onDetailError();
                    else getView().onCommentsError();
                });
    }

    public void getComment(int id, int page, boolean hot, boolean showMore) {
        getModel().getComment(id, hot ? 3 : 2, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<BlogComment>>() {
                    @Override
                    public void accept(ListResult<BlogComment> blogCommentListResult) throws Exception {
                        // showMore is passed through untouched to onComments; a null result or
                        // null list sends nothing.
                        if (blogCommentListResult != null && blogCommentListResult.getList() != null)
                            getView().onComments(blogCommentListResult.getList(), showMore);
                    }
                }, e -> getView().onCommentsError());
    }

    public void getReply(int id, int page, int index, int position) {
        getModel().getReply(id, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    // index and position are not part of the request; they are only returned to
                    // onExpand with the replies, and a failure is reported as a comment error.
                    if (result != null && result.getList() != null)
                        getView().onExpand(result.getList(), index, position);
                }, e -> getView().onCommentsError());
    }

    /**
     * A failed post is told to the user in a toast.
     */
    public void comment(String content, int id, String replyId, UploadItem item, int position) {
        getModel().comment(content, id, replyId, item)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    // position is returned to onAddComment with the reply data; when getReplyData
                    // is null the view receives nothing.
                    if (result.getReplyData() != null)
                        getView().onAddComment(result.getReplyData(), position);
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void likeBlog(int id) {
        // The post is liked by sending the code "1" with its id.
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeBlogSucc();
                    }
                }, e -> getView().onLikeError(e));
    }

    public void likeComment(int id, int index, boolean isAdd) {
        // Comments use the same model call with code "2" when isAdd is true and "3" otherwise.
        // index goes back to onLikeComment to identify the changed row.
        getModel().likeComment(id, isAdd ? "2" : "3")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeComment(index);
                    }
                }, e -> getView().onLikeError(e));
    }
}
