package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.CircleDetail;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface CircleContract {

    interface IModel extends IBaseModel {

        /**
         * Circle detail and its blog list both take a String circle id.
         */
        Observable<ServerResult<CircleDetail>> getCircle(String circleId);

        /**
         * Blogs are paged by page and size, and filtered by type and sort.
         */
        Observable<ServerResult<ListResult<Blog>>> getBlog(String circleId, int type, int page, int size, int sort);

        /**
         * This call takes an int id and a String type, unlike the String circleId used above.
         */
        Observable<ServerResult<NullResult>> likeComment(int circleId, String type);
    }

    interface IView extends IBaseView {

        void onError();

        void onResult(CircleDetail detail);

        void onListResult(List<Blog> blogs, boolean isLast);

        void onListError();

        /**
         * Reports the list position of the liked blog.
         */
        void onLikeBlogSucc(int position);

        void showMessage(String msg);

        void onLikeError(Throwable e);
    }
}
