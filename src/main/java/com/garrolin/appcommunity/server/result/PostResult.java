/*
 * Turns a string flag into a boolean: only "1" counts as true, and null counts as false.
 */
package com.garrolin.appcommunity.server.result;

import android.text.TextUtils;

/**
 * 发帖结果，isFoul为1时帖子需审核后才公开
 */
public class PostResult {
    private String isFoul;

    public boolean isFoul() {
        return TextUtils.equals(isFoul, "1");
    }
}
