package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public interface HomePageContract {

    interface IModel extends IBaseModel {

        /**
         * User ids are Strings here, unlike the int ids in CommunityFansContract.
         */
        Observable<ServerResult<UserPage>> getUserPage(String userId);

        Observable<ServerResult<NullResult>> follow(String userId);

        Observable<ServerResult<NullResult>> removeFollow(String userId);
    }

    interface IView extends IBaseView {

        void onUserPage(UserPage page);

        void onUserError();

        /**
         * Follow callbacks carry no position because the page shows a single user.
         */
        void onFollowSucc();

        void onFollowError(String msg);

        void onRemoveFollow();

        void onRemoveFollowError(String msg);
    }
}
