/*
 * Member discount response; the data comes as a UserAccount, the same shape AccountResult uses.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.user.UserAccount;

/**
 * 会员折扣
 */
public class DiscountResult {
    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }
}
