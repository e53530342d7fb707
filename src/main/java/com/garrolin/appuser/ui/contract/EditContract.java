/*
 * Declares a model that loads a UserPage by user id and submits profile edits, and a view with
 * separate callbacks for a load failure, an edit success and an edit failure.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface EditContract {

    interface IModel extends IBaseModel {
        Observable<UserPage> getUserPage(String userId);

        /**
         * Gender and age are passed as ints, while the other four profile fields are strings.
         */
        Observable<NullResult> updateUser(String nickName, int gender, String hobby, String signature, String profession, int age);
    }

    interface IView extends IBaseView {
        void onUserPage(UserPage userPage);

        void onUserError();

        void onEditSucc();

        void onEditFailed(String message);
    }
}
