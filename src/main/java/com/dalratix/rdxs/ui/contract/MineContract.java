package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.community.server.entity.ThirdResult;
import com.garrolin.libservice.server.entity.Account;
import com.garrolin.libservice.server.entity.AccountResult;
import com.garrolin.libservice.server.entity.MsgNum;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

/**
 * Defines model calls for the user profile, account, message count and third-party account info,
 * plus view callbacks for the results. The first three each have a success and an error callback.
 * getThirdInfo has no view callback here. The model returns AccountResult while onAccountResult
 * takes Account, so the caller must turn one into the other.
 */
public interface MineContract {
    interface IView extends IBaseView {
        void onUserResult(UserResult result);

        void onUserError();

        void onAccountResult(Account result);

        void onAccountError();

        void onMsgSucc(MsgNum result);

        void onMsgError();
    }

    interface IModel extends IBaseModel {

        Observable<ServerResult<UserResult>> getUserResult();

        Observable<ServerResult<AccountResult>> getUserAccount();

        /**
         * 获取消息总数
         */
        Observable<ServerResult<MsgNum>> getMsg();

        /**
         * 三方账号
         */
        Observable<ServerResult<ThirdResult>> getThirdInfo();
    }
}
