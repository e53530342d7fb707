/*
 * Recharge order that holds only the channel's order string.
 */
package com.garrolin.libservice.server.entity.user;

/**
 * 充值订单，orderInfo 为支付渠道的下单信息
 */
public class Payment {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
