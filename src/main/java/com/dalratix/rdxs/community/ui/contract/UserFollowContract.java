package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * User follow list contract; success callbacks return the userId, not a position, so the view must
 * locate the row itself.
 */
public interface UserFollowContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<UserPage>>> getFollows(int userId,int page);

        Observable<ServerResult<NullResult>> follow(int userId);

        Observable<ServerResult<NullResult>> removeFollow(int userId);
    }

    interface IView extends IBaseView{
        void onResult(List<UserPage> list);

        void onError(Throwable e);

        void onFollowSucc(int userId);

        /**
         * Follow and unfollow failures carry only a message, unlike list failures which carry the
         * Throwable.
         */
        void onFollowError(String message);

        void onRemoveFollow(int userId);

        void onRemoveFollowError(String message);

        void showMessage(String message);
    }
}
