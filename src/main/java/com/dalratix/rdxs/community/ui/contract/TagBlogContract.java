package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.Blog;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Tag post list contract; the view receives each page together with the showTop flag the model was
 * called with.
 */
public interface TagBlogContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<Blog>>> getBlog(String tagId,int loadType,int postType,int page,boolean showTop);

        Observable<ServerResult<NullResult>> likeComment(int id, String like);
    }

    interface IView extends IBaseView{
        void onListResult(List<Blog> list,boolean showTop);

        void showMessage(String message);

        void onListError(Throwable e);

        /**
         * position is the index of the liked post in the view's list, echoed back from the like
         * request.
         */
        void onLikeBlogSucc(int position);

        void onLikeError(Throwable e);
    }
}
