/*
 * Declares a model whose logout call takes a user id and emits a NullResult, and a view told of
 * logout success or given the failure Throwable.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface SettingContract {

    interface IModel extends IBaseModel {
        Observable<NullResult> logout(String userId);
    }

    interface IView extends IBaseView {
        void onLogout();

        void onLogoutError(Throwable e);
    }
}
