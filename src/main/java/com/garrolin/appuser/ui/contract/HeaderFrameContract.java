/*
 * Declares a model that lists UserFrame options, loads a UserPage and submits a profile update,
 * and a view with success and failure callbacks for each call. The list and user-page failures
 * take no argument, while an edit failure carries a message.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HeaderFrameContract {

    interface IModel extends IBaseModel {
        Observable<ListResult<UserFrame>> getFrames();

        Observable<UserPage> getUserPage(String userId);

        /**
         * The first parameter is headerFrame where EditContract's updateUser takes nickName, and
         * the other five follow in the same order.
         */
        Observable<NullResult> updateUser(String headerFrame, int gender, String hobby, String signature, String profession, int age);
    }

    interface IView extends IBaseView {
        void onListResult(List<UserFrame> list);

        void onListError();

        void onUserPage(UserPage userPage);

        void onUserError();

        void onEditSucc();

        void onEditFailed(String message);
    }
}
