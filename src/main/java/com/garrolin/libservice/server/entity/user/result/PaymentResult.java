/*
 * Recharge order response; the order itself comes in rechargeVo as a Payment.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.Payment;

/**
 * 充值下单结果
 */
public class PaymentResult {
    private Payment rechargeVo;

    public Payment getRechargeVo() {
        return rechargeVo;
    }
}
