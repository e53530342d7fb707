/*
 * Declares a model that yields an AccountResult as an Observable, and a view with separate success
 * and failure callbacks; the success callback takes a UserAccount rather than the wrapper result.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.AccountResult;

import io.reactivex.rxjava3.core.Observable;

public interface AccountContract {

    interface IModel extends IBaseModel {
        Observable<AccountResult> getUserAccount();
    }

    interface IView extends IBaseView {
        void onAccountResult(UserAccount userAccount);

        void onAccountError(Throwable e);
    }
}
