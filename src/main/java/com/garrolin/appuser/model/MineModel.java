/*
 * Supplies MineContact's four reads, none of which takes arguments: user info and message count
 * from UserApiServer, account and third-party info from ServiceApiServer. Each returns the API's
 * Observable as is, so a caller that needs all four subscribes to each; the account and
 * third-party calls match those in AccountModel and InfoModel.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.result.UserResult;
import com.garrolin.appuser.ui.contract.MineContact;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;

import io.reactivex.rxjava3.core.Observable;

public class MineModel implements MineContact.IModel {

    @Override
    public Observable<UserResult> getUserResult() {
        return UserApiServer.get().getUserInfo();
    }

    @Override
    public Observable<MsgNum> getMsg() {
        return UserApiServer.get().getMsg();
    }

    @Override
    public Observable<AccountResult> getUserAccount() {
        return ServiceApiServer.get().getAccount();
    }

    @Override
    public Observable<ThirdResult> getThirdInfo() {
        return ServiceApiServer.get().getThirdInfo();
    }
}
