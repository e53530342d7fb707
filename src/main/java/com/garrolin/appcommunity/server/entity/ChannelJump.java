/*
 * Describes a channel promotion slot: an image plus its jump settings. canJump is true only when
 * isJump is exactly "1", and null or any other value means no jump; the connection type, parameter
 * and URL are returned without being read here.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

/**
 * 频道推荐位
 */
public class ChannelJump {
    private String imgUrl;
    private String isJump;
    private String connType;
    private String jumpParam;
    private String connUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getConnType() {
        return connType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getConnUrl() {
        return connUrl;
    }
}
