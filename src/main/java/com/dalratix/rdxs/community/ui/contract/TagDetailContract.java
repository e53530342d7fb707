package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.TagDetail;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

/**
 * Tag detail contract; follow, unfollow and load errors arrive without a Throwable, so the view
 * cannot show the cause.
 */
public interface TagDetailContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<TagDetail>> getTagDetail(String tagId);

        Observable<ServerResult<NullResult>> follow(String circleId);
    }

    interface IView extends IBaseView{
        void onTagResult(TagDetail detail);

        void showMessage(String message);

        void onFollowSucc();

        void onFollowError();

        void onRemoveSucc();

        void onRemoveError();

        void onError();
    }
}
