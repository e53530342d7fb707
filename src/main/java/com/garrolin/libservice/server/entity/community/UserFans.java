/*
 * One user row in the fan ranking. Its fields are exposed through read-only getters, and only
 * userRole is interpreted, by fromAuthor.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

/**
 * 作品粉丝榜上的用户
 */
public class UserFans {
    private int cmUserId;
    private String nickName;
    private String imgUrl;
    private String frame;
    private String sex;
    private String userRole;
    /**
     * A numeric fan score, returned as received.
     */
    private int fansValue;
    private String fansLevelCode;
    private String fansLevelName;
    /**
     * The level fields are codes kept as strings and not interpreted here.
     */
    private String readerLevelCode;
    private String vipLevelCode;

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public String getSex() {
        return sex;
    }

    public String getUserRole() {
        return userRole;
    }

    public int getFansValue() {
        return fansValue;
    }

    public String getFansLevelCode() {
        return fansLevelCode;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public boolean fromAuthor() {
        // True only when userRole is exactly "2", the same test as Blog.fromAuthor.
        return TextUtils.equals(userRole, "2");
    }
}
