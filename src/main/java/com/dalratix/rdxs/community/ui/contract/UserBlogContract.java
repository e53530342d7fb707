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
 * User post list contract; likeComment takes a post id and a type string, and success reports the
 * list position to update.
 */
public interface UserBlogContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<Blog>>> getUserBlog(int userId,int page);

        Observable<ServerResult<NullResult>> likeComment(int postId,String type);
    }

    interface IView extends IBaseView{
        void onResult(List<Blog> blogList);

        void onError(Throwable e);

        void showMessage(String message);

        void onLikeBlogSucc(int position);

        void onLikeError(Throwable e);
    }
}
