/*
 * Pairs a model that pages a user's followed circles and toggles a follow, as RxJava Observables,
 * with a view for the list, errors and follow results.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CircleFollowContract {
    interface IModel extends IBaseModel {
        Observable<ListResult<TagCircle>> getFollows(int userId, int page);

        /**
         * The same call serves both kinds of circle, chosen by the isBook flag.
         */
        Observable<NullResult> follow(String circleId, boolean isBook);
    }

    interface IView extends IBaseView {
        void onError(Throwable e);

        void onResult(List<TagCircle> circles);

        void onFollowSucc(int position, boolean isFollow, int circleId);

        void showMessage(String msg);
    }
}
