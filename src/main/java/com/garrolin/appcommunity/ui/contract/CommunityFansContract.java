/*
 * Pairs a model that pages a user's fans and follows or unfollows a user by int id, as RxJava
 * Observables, with a view that has success and failure callbacks for each.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CommunityFansContract {
    interface IModel extends IBaseModel {
        Observable<ListResult<UserPage>> getFans(int page, int userId);

        Observable<NullResult> follow(int userId);

        Observable<NullResult> removeFollow(int userId);
    }

    interface IView extends IBaseView {
        void onResult(List<UserPage> users);

        void onError(Throwable e);

        /**
         * Follow results carry the row position, while their failures carry only a message string.
         */
        void onFollowSucc(int position);

        void onFollowError(String msg);

        void onRemoveFollow(int position);

        void onRemoveFollowError(String msg);
    }
}
