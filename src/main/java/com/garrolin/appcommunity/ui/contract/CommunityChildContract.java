/*
 * Pairs a model for a channel's blog page and for deleting, sharing, liking and reporting blogs,
 * each as an RxJava Observable, with a view that gets results with list positions or post ids.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CommunityChildContract {
    interface IModel extends IBaseModel {
        /**
         * A single BlogResult feeds the three lists in onBlogResult: the blogs, the channel jumps
         * and the tops.
         */
        Observable<BlogResult> getBlog(int channelId, int page, String tag);

        Observable<NullResult> deleteComment(int targetId, int levelCode);

        Observable<NullResult> share(int postId);

        Observable<NullResult> likeComment(int targetId, int levelCode);

        Observable<NullResult> report(int targetId, int type, int commentId, int reason);
    }

    interface IView extends IBaseView {
        void onBlogError(Throwable e);

        void onBlogResult(List<Blog> blogs, List<ChannelJump> jumps, List<Blog> tops);

        /**
         * Liking and unliking share one success callback, told apart by isRemove.
         */
        void onLikeBlogSucc(int position, String postId, boolean isRemove);

        void onLikeError(Throwable e, String postId);

        void onDeleteBlogSucc(int position);

        void onDeleteError(Throwable e);

        void onShareSucc(int position);

        void onReportSucc();

        void onReportError(Throwable e);
    }
}
