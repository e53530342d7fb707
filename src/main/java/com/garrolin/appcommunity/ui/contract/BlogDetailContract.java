/*
 * Pairs a model for a blog post's detail, comments, replies, bans, reports, pinning, shares and
 * comment likes, each returned as an RxJava Observable, with a view that has a success and an
 * error callback for most actions. Most view callbacks carry a list position so a single row can
 * be updated. The interfaces themselves set no link between a model call and a view callback.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface BlogDetailContract {
    interface IModel extends IBaseModel {
        Observable<BlogDetail> blogDetail(int postId, int rankType, int page);

        /**
         * This overload looks up the detail by comment id and level code as strings, while the one
         * above takes an int post id.
         */
        Observable<BlogDetail> blogDetail(String commentId, String levelCode, int rankType, int page);

        Observable<CommentResult> comment(String content, int postId, String replyId, UploadItem uploadItem);

        Observable<NullResult> deleteComment(int targetId, int levelCode, int position);

        Observable<ListResult<BlogComment>> getComment(int postId, int rankType, int page);

        /**
         * getReply continues from a starting reply id, while getReplyByPage below pages by number;
         * both return a ListResult of BlogComment.
         */
        Observable<ListResult<BlogComment>> getReply(int replyId, int startReplyId);

        Observable<ListResult<BlogComment>> getReplyByPage(int replyId, int page);

        Observable<BanResult> isBan(String userId);

        Observable<NullResult> report(int targetId, int type, int commentId, int reason);

        Observable<NullResult> removeTop(int replyId);

        Observable<NullResult> setTop(int replyId);

        Observable<NullResult> share(int postId);

        Observable<NullResult> likeComment(int targetId, int levelCode);
    }

    interface IView extends IBaseView {
        void onBlogDetail(BlogDetail detail);

        /**
         * The isLoadMore flag separates a later page of comments from the first one.
         */
        void onComments(List<BlogComment> comments, boolean isLoadMore);

        void onDetailError(Throwable e);

        void onCommentsError(Throwable e);

        void onExpand(List<BlogComment> replies, int position, int restNum);

        void onLikeBlogSucc();

        void onLikeError(Throwable e);

        void onRemoveLike();

        void onRemoveFailed(Throwable e);

        void onLikeComment(int position, boolean isHeader, String replyId);

        /**
         * Success and failure both carry the reply id, so the view can tell which comment a result
         * belongs to.
         */
        void onLikeCommentError(Throwable e, int position, String replyId);

        void onShareSucc(int position);

        void onReportSucc();

        void onReportError(Throwable e);

        /**
         * Pinning hands over the pinned comment and a comment list as well as the position, while
         * unpinning passes only the position.
         */
        void onTopSucc(int position, BlogComment comment, List<BlogComment> comments);

        void onTopFail(Throwable e);

        void onRemoveTopSucc(int position);

        void onRemoveTopFail(Throwable e);

        void onCommentBan(boolean isBan);

        void onAddComment(BlogComment comment, int position);

        void onDeleteBlogSucc();

        void onDeleteError(Throwable e);

        /**
         * A delete result returns the level code and the comment along with the position.
         */
        void onDeleteSucc(int position, int levelCode, BlogComment comment);
    }
}
