/*
 * Account info response that wraps a UserAccount under accountInfo, the same shape as
 * DiscountResult.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.UserAccount;

/**
 * 账户信息
 */
public class AccountResult {
    private UserAccount accountInfo;

    public UserAccount getAccountInfo() {
        return accountInfo;
    }
}
