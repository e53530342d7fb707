/*
 * Splits a user's post list into two parts. IModel returns RxJava Observables for fetching the
 * posts page by page and for liking, deleting, sharing and reporting, and IView gets one callback
 * for each result or failure.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface UserBlogContract {
    interface IModel extends IBaseModel {
        /**
         * Only userId and page are passed, with no page size as in the tag list, so the page
         * length is left to the implementation.
         */
        Observable<ListResult<Blog>> getUserBlog(int userId, int page);

        Observable<NullResult> likeComment(int targetId, int levelCode);

        Observable<NullResult> deleteComment(int targetId, int levelCode, int position);

        Observable<NullResult> share(int postId);

        Observable<NullResult> report(int targetId, int type, int commentId, int reason);
    }

    interface IView extends IBaseView {
        void onResult(List<Blog> blogList);

        void onError(Throwable e);

        void onLikeBlogSucc(int position, String postId, boolean isRemove);

        void onLikeError(Throwable e, String postId);

        void onDeleteBlogSucc(int position);

        void onDeleteError(Throwable e);

        void onShareSucc(int position);

        void onReportSucc();

        void onReportError(Throwable e);
    }
}
