/*
 * Pairs a model that loads a user or author page, follows, unfollows and reports by string id, as
 * RxJava Observables, with a view that has a callback for each outcome.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

public interface HomePageContract {
    interface IModel extends IBaseModel {
        Observable<UserPage> getUserPage(String userId);

        /**
         * Author pages and user pages both arrive as UserPage, so onUserPage can handle either.
         */
        Observable<UserPage> getAuthorPage(String authorId);

        Observable<NullResult> follow(String userId);

        Observable<NullResult> removeFollow(String userId);

        Observable<NullResult> report(String userId, int type, int commentId, int reason);
    }

    interface IView extends IBaseView {
        void onUserPage(UserPage page);

        /**
         * onUserError takes no parameter, so the view learns that loading failed but not why.
         */
        void onUserError();

        void onFollowSucc();

        void onFollowError(String msg);

        void onRemoveFollow();

        void onRemoveFollowError(String msg);

        void onReportSucc();

        void onReportError(Throwable e);
    }
}
