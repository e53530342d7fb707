/*
 * Supplies ChargeContract's data by delegating each method to one API singleton: upgrade info and
 * the charge list come from UserApiServer, while order creation and the account come from
 * ServiceApiServer. Each method returns the API's Observable unchanged, so errors and threading
 * are left to the subscriber.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.result.ChargeResult;
import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.ui.contract.ChargeContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.request.CreateOrderRequest;

import io.reactivex.rxjava3.core.Observable;

public class ChargeModel implements ChargeContract.IModel {
    @Override
    public Observable<UpGradeResult> upGradeInfo() {
        return UserApiServer.get().upgradeInfo();
    }

    /**
     * The request constructor takes id first and payWay second, the reverse of this method's
     * order, then alertId and uid.
     */
    @Override
    public Observable<PaymentResult> createOrder(String payWay, String id, String uid, String alertId) {
        return ServiceApiServer.get().createOrder(new CreateOrderRequest(id, payWay, alertId, uid));
    }

    @Override
    public Observable<ChargeResult> getChargeList() {
        return UserApiServer.get().chargeList();
    }

    @Override
    public Observable<AccountResult> getUserAccount() {
        return ServiceApiServer.get().getAccount();
    }
}
