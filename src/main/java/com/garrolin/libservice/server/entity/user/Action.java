/*
 * Holds six string fields, each with a plain getter and setter. The one derived check, showAction,
 * reads the isAction flag, and no method depends on the order of other calls.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class Action {
    private String actionUrl;
    private String banner;
    private String bannerJump;
    private String isAction;
    private String left;
    private String right;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerJump() {
        return bannerJump;
    }

    public String getIsAction() {
        return isAction;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerJump(String bannerJump) {
        this.bannerJump = bannerJump;
    }

    public void setIsAction(String isAction) {
        this.isAction = isAction;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    /**
     * TextUtils.equals is null-safe, so a null isAction gives false rather than an exception. Only
     * the exact string "1" gives true, so "0", "", " 1" or "true" all hide the action.
     */
    public boolean showAction(){
        return TextUtils.equals(isAction,"1");
    }
}
