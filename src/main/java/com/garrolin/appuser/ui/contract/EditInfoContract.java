/*
 * Declares a model with a single profile update call that emits a NullResult, and a view told of
 * success or given the failure as a message String rather than a Throwable.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface EditInfoContract {

    interface IModel extends IBaseModel {
        Observable<NullResult> updateUser(String nickName, int gender, String hobby, String signature, String profession, int age);
    }

    interface IView extends IBaseView {
        void onEditSucc();

        void onEditFailed(String message);
    }
}
