/*
 * A single recommended entry. It carries display text, an image, an originality flag and the same
 * four jump fields as PopJump. isOriginal and canJump turn the "1" flags into booleans.
 */
package com.garrolin.libservice.server.entity.home;

import android.text.TextUtils;

/**
 * @Description 推荐内容
 */
public class LibraryItem {
    private String contentName;
    private String imgUrl;
    private String authorName;
    private String notes;
    // 是否原创（"1"为原创）
    private String isOriginal;
    /**
     * The flag read by canJump. It has no getter of its own.
     */
    private String isJump;
    private String connType;
    private String jumpParam;
    private String connUrl;

    /**
     * True only for exactly "1"; null gives false.
     */
    public boolean isOriginal() {
        return TextUtils.equals(isOriginal, "1");
    }

    /**
     * True only for exactly "1". The connType, jumpParam and connUrl fields are returned raw for
     * the caller to act on.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getContentName() {
        return contentName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getNotes() {
        return notes;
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

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setIsOriginal(String isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }
}
