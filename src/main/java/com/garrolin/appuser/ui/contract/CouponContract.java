/*
 * Declares a model that pages Coupon records by page number and an integer status filter, emitting
 * a ListResult, and a view that gets either the unwrapped list or the error.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CouponContract {

    interface IModel extends IBaseModel {
        Observable<ListResult<Coupon>> getCoupons(int page, int status);
    }

    interface IView extends IBaseView {
        void onList(List<Coupon> list);

        void onListError(Throwable e);
    }
}
