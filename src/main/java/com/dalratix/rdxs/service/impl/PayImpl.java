/*
 * Payment requests: recharge tiers computed from the user's wallet, order status by order id,
 * order creation, and VIP centre info. Each method forwards to a PayApi from the shared
 * RetrofitFactory and keeps no state. Any sequence, such as creating an order and then checking
 * its status, is driven by callers.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.PayApi;
import com.dalratix.rdxs.service.bean.RbOrderRechargeBean;
import com.dalratix.rdxs.service.bean.RechargeAlipayBean;
import com.dalratix.rdxs.service.bean.RechargeItemBean;
import com.dalratix.rdxs.service.bean.VipUserInfoBean;
import com.dalratix.rdxs.service.services.PayService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PayImpl implements PayService {

    /**
     * 获取根据用户钱包计算充值档位列表
     */
    @Override
    public Observable<Response<RechargeItemBean>> GetGearListByUser() {
        return RetrofitFactory.getInstance().create(PayApi.class)
                .GetGearListByUser();
    }

    /**
     * 根据订单id获取订单支付状态
     */
    @Override
    public Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(String orderId) {

        // Returns RechargeAlipayBean for the given orderId, which is forwarded as is.
        return RetrofitFactory.getInstance().create(PayApi.class)
                .OrderGetOrderStatus(orderId);
    }

    /**
     * 创建订单
     */
    @Override
    public Observable<Response<RbOrderRechargeBean>> LorderRecharge(RequestBody body) {
        // The body, built by the caller, describes the order; nothing is added to it here.
        return RetrofitFactory.getInstance().create(PayApi.class)
                .LorderRecharge(body);
    }

    /**
     * 全站vip中心首页信息
     */
    @Override
    public Observable<Response<VipUserInfoBean>> GetVipUserInfo() {
        return RetrofitFactory.getInstance().create(PayApi.class)
                .GetVipUserInfo();
    }
}
