/*
 * Defines how a followed-users list talks to its data source. IModel pages through the users that
 * an int userId follows and follows or unfollows a user, each as an RxJava Observable, and IView
 * gets the page or the error.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface UserFollowContract {
    interface IModel extends IBaseModel {
        /**
         * Takes page first and userId second, the reverse order of UserBlogContract.getUserBlog.
         */
        Observable<ListResult<UserPage>> getFollows(int page, int userId);

        Observable<NullResult> follow(int userId);

        Observable<NullResult> removeFollow(int userId);
    }

    interface IView extends IBaseView {
        void onResult(List<UserPage> list);

        void onError(Throwable e);

        void onFollowSucc(int position, String userId);

        void onFollowError(String message, String userId);

        void onRemoveFollow(int position, String userId);

        void onRemoveFollowError(String message, String userId);
    }
}
