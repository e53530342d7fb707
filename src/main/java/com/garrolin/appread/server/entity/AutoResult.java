/*
 * Holds one string flag and reports it as on only when it equals "1", so null or any other value
 * means off.
 */
package com.garrolin.appread.server.entity;

import android.text.TextUtils;

public class AutoResult {

    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }

    public boolean isAutoSubscribe() {
        return TextUtils.equals(isOpen, "1");
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
