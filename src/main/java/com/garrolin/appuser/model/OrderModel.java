/*
 * Fetches orders one page at a time: getOrders wraps the caller's page number in a PageRequest and
 * returns UserApiServer's Observable unchanged, with no bounds check.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.ui.contract.OrderContract;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

public class OrderModel implements OrderContract.IModel {
    @Override
    public Observable<ListResult<Order>> getOrders(int page) {
        return UserApiServer.get().orders(new PageRequest(page));
    }
}
