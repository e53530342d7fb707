/*
 * Declares a model with four Observable sources, namely a user result, the account, third-party
 * info and a message count, and a view with success and failure callbacks for the user, account
 * and message data.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.result.UserResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;

import io.reactivex.rxjava3.core.Observable;

public interface MineContact {

    interface IModel extends IBaseModel {
        Observable<UserResult> getUserResult();

        Observable<AccountResult> getUserAccount();

        Observable<ThirdResult> getThirdInfo();

        Observable<MsgNum> getMsg();
    }

    interface IView extends IBaseView {
        /**
         * Unlike the other success callbacks, this one receives the result wrapper itself rather
         * than an unwrapped entity.
         */
        void onUserResult(UserResult userResult);

        void onUserError(Throwable e);

        void onAccountResult(UserAccount userAccount);

        void onAccountError();

        void onMsg(MsgNum msgNum);

        void onMsgError();
    }
}
