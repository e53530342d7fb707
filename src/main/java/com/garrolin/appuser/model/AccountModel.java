/*
 * Implements AccountContract.IModel with one call: the account Observable from the shared
 * ServiceApiServer, returned as is. ChargeModel and MineModel make the same call.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.AccountResult;

import io.reactivex.rxjava3.core.Observable;

public class AccountModel implements AccountContract.IModel {
    @Override
    public Observable<AccountResult> getUserAccount() {
        return ServiceApiServer.get().getAccount();
    }
}
