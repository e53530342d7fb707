/*
 * Loads one page of the user's orders. It passes the list to onList or the throwable to
 * onListError through a lifecycle-bound subscription.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.OrderModel;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.ui.contract.OrderContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 订单列表
 */
public class OrderPresenter extends BasePresenter<OrderContract.IView, OrderContract.IModel> {
    public OrderPresenter(OrderContract.IView rootView) {
        this(rootView, new OrderModel());
    }

    public OrderPresenter(OrderContract.IView rootView, OrderContract.IModel model) {
        super(rootView, model);
    }

    /**
     * The presenter keeps no paging state, so the caller chooses pageNumber and must advance it
     * between calls.
     */
    public void loadOrders(int pageNumber) {
        getModel().getOrders(pageNumber)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Order>>() {
                    @Override
                    public void accept(ListResult<Order> result) throws Throwable {
                        // Only getData() is checked, not result itself. A null data list produces
                        // no callback.
                        if (result.getData() != null) {
                            getView().onList(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The error consumer is an anonymous class that just forwards the
                        // throwable to the view.
                        handleListError(throwable);
                    }
                });
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}
