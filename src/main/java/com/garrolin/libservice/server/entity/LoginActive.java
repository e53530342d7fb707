/*
 * Holds a user id and a string flag, both set through setters; isBili is true only when the flag
 * is exactly "1", so null or any other value gives false.
 */
package com.garrolin.libservice.server.entity;

import android.text.TextUtils;

/**
 * @Description 模型
 */
public class LoginActive {
    private int cmUserId;
    private String isFirst;
    public int getCmUserId() {
        return cmUserId;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public boolean isBili() {
        return TextUtils.equals(isFirst,"1");
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
