/*
 * Bound-accounts response; the ThirdInfo arrives under otherAccount.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.ThirdInfo;

/**
 * 第三方账号信息
 */
public class ThirdResult {
    private ThirdInfo otherAccount;

    public ThirdInfo getOtherAccount() {
        return otherAccount;
    }
}
