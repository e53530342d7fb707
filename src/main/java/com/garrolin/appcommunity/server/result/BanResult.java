/*
 * Turns a string flag into a ban state.
 */
package com.garrolin.appcommunity.server.result;

import android.text.TextUtils;

/**
 * 禁言状态
 */
public class BanResult {
    private String isBan;

    /**
     * True only when the flag is exactly "1"; null or any other string gives false.
     */
    public boolean isBan() {
        return TextUtils.equals(isBan, "1");
    }
}
