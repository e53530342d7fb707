/*
 * Adds follow status and book, fan and post counts to the shared tag type, where attStatus "2"
 * means followed.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;

/**
 * 标签详情，attStatus为2表示已关注
 */
public class TagDetail extends TagItem {
    private String attStatus;
    private int bookNum;
    private int fansNum;
    private int postNum;

    public boolean isFollowed() {
        return TextUtils.equals(attStatus, "2");
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    /**
     * Changes only the fan count, clamped at zero, so unfollowing at 0 stays 0; the flag must be
     * set separately through setAttStatus.
     */
    public void addFollow(boolean follow) {
        fansNum = Math.max(0, fansNum + (follow ? 1 : -1));
    }

    public int getBookNum() {
        return bookNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getPostNum() {
        return postNum;
    }
}
