package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.BlogResult;
import com.dalratix.rdxs.community.server.entity.ChannelJump;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityChildContract {

    interface IModel extends IBaseModel {

        /**
         * One paged call returns both the blogs and the channel jumps.
         */
        Observable<ServerResult<BlogResult>> getBlog(int page, int size);

        //点赞
        Observable<ServerResult<NullResult>> likeComment(int paramId, String paramType);
    }

    interface IView extends IBaseView {

        void onBlogError(Throwable e);

        /**
         * Blogs and channel jumps arrive together from a single result.
         */
        void onBlogResult(List<Blog> blogs, List<ChannelJump> jumps);

        /**
         * Reports the list position of the liked blog.
         */
        void onLikeBlogSucc(int position);

        void onLikeError(Throwable e);
    }
}
