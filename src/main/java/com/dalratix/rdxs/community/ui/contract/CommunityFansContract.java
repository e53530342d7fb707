package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityFansContract {

    interface IModel extends IBaseModel {

        /**
         * Fans are paged by page and size. Follow and unfollow take the user's int id.
         */
        Observable<ServerResult<ListResult<UserPage>>> getFans(int page, int size);

        Observable<ServerResult<NullResult>> follow(int id);

        Observable<ServerResult<NullResult>> removeFollow(int id);
    }

    interface IView extends IBaseView {

        void onResult(List<UserPage> users);

        void onError(Throwable e);

        /**
         * Follow results report the list position; failures pass the message only.
         */
        void onFollowSucc(int position);

        void onFollowError(String msg);

        void onRemoveFollow(int position);

        void onRemoveFollowError(String msg);
    }
}
