package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.TagCircle;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface CircleFollowContract {

    interface IModel extends IBaseModel {

        /**
         * Followed circles are paged by page and size.
         */
        Observable<ServerResult<ListResult<TagCircle>>> getFollows(int page, int size);

        /**
         * The circle id is a String.
         */
        Observable<ServerResult<NullResult>> follow(String circleId);
    }

    interface IView extends IBaseView {

        void onError(Throwable e);

        void onResult(List<TagCircle> circles);

        /**
         * Gives the list position of the removed circle.
         */
        void onRemoveSucc(int position);

        void showMessage(String msg);
    }
}
