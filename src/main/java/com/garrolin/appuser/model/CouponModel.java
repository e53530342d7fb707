/*
 * Fetches coupons for a type and page through UserApiServer: getCoupons builds a CouponRequest
 * from type, a fixed 15 and page, the same shape ConsumeDetailModel uses.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.server.request.CouponRequest;
import com.garrolin.appuser.ui.contract.CouponContract;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class CouponModel implements CouponContract.IModel {
    @Override
    public Observable<ListResult<Coupon>> getCoupons(int type, int page) {
        return UserApiServer.get().coupons(new CouponRequest(type,15,page));
    }
}
