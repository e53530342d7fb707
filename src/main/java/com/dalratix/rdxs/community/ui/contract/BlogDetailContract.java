package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.CommentResult;
import com.dalratix.rdxs.community.server.entity.UploadItem;
import com.dalratix.rdxs.community.server.entity.blog.BlogComment;
import com.dalratix.rdxs.community.server.entity.blog.BlogDetail;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogDetailContract {

    interface IModel extends IBaseModel {

        /**
         * Comments and replies are paged separately. Replies are fetched by comment id.
         */
        Observable<ServerResult<BlogDetail>> blogDetail(int blogId, int userId, int type);

        /**
         * toId is a String while blogId is an int. An upload item may go with the text.
         */
        Observable<ServerResult<CommentResult>> comment(String toId, int blogId, String content, UploadItem uploadItem);

        Observable<ServerResult<NullResult>> likeComment(int commentId, String action);

        Observable<ServerResult<ListResult<BlogComment>>> getComment(int blogId, int page, int sort);

        Observable<ServerResult<ListResult<BlogComment>>> getReply(int commentId, int page);
    }

    interface IView extends IBaseView {

        void onBlogDetail(BlogDetail detail);

        void onComments(List<BlogComment> comments, boolean isLast);

        /**
         * Gives the fetched replies, the total reply count and the list position of the parent
         * comment.
         */
        void onExpand(List<BlogComment> replies, int total, int position);

        void onCommentsError();

        void onDetailError();

        /**
         * The position is where the new comment goes in the list.
         */
        void onAddComment(BlogComment comment, int position);

        /**
         * Reports the position of the liked comment, not its id.
         */
        void onLikeComment(int position);

        void onLikeBlogSucc();

        void showMessage(String msg);

        void onLikeError(Throwable e);
    }
}
