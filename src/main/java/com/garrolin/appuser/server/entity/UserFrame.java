/*
 * Avatar-frame option with an id, a name, an image and an isGet string that isGot reduces to a
 * boolean.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

public class UserFrame {

    /**
     * 头像框id
     */
    private int frameId;
    /**
     * 头像框名称
     */
    private String frameName;
    /**
     * 头像框图片地址
     */
    private String imgUrl;
    /**
     * 是否拥有该头像框
     */
    private String isGet;

    /**
     * The only constructor, so a frame is always created with its id; the other fields stay null
     * until set.
     */
    public UserFrame(int frameId) {
        this.frameId = frameId;
    }

    public int getFrameId() {
        return frameId;
    }

    public String getFrameName() {
        return frameName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsGet() {
        return isGet;
    }

    /**
     * True only when isGet is exactly "1"; null or "0" give false.
     */
    public boolean isGot() {
        return TextUtils.equals(isGet, "1");
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }
}
