/*
 * Declares a model that pages Order records by page number, emitting a ListResult, and a view that
 * receives either the unwrapped order list or the Throwable that ended the request.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.Order;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderContract {

    interface IModel extends IBaseModel {
        Observable<ListResult<Order>> getOrders(int page);
    }

    interface IView extends IBaseView {
        void onList(List<Order> list);

        void onListError(Throwable e);
    }
}
