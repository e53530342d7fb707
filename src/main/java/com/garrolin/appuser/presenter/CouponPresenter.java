/*
 * Loads one page of coupons for a selection type. It delivers the list to onList or the failure to
 * onListError on the lifecycle-bound view.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.CouponModel;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.ui.contract.CouponContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 优惠券列表
 */
public class CouponPresenter extends BasePresenter<CouponContract.IView, CouponContract.IModel> {
    public CouponPresenter(CouponContract.IView rootView) {
        this(rootView, new CouponModel());
    }

    public CouponPresenter(CouponContract.IView rootView, CouponContract.IModel model) {
        super(rootView, model);
    }

    /**
     * Both arguments go straight to the model. The presenter stores no page counter, so the caller
     * must track pageNumber itself and pass the next value for each following page.
     */
    public void loadCoupons(int selectType, int pageNumber) {
        getModel().getCoupons(selectType, pageNumber)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Coupon>>() {
                    @Override
                    public void accept(ListResult<Coupon> result) throws Throwable {
                        // When the result or its data is null, neither view callback is called.
                        if (result != null && result.getData() != null) {
                            getView().onList(result.getData());
                        }
                    }
                }, throwable -> handleListError(throwable));
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}
