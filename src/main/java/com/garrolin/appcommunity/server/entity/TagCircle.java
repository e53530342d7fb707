/*
 * Holds a followed circle, which is either a book circle (attType "1") or a tag, with its counts
 * and a follow flag. isAtt starts as "1", so an item counts as followed unless the data holds
 * another value or setFollow(false) stores "0".
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

/**
 * 关注的圈子：attType 1 书籍圈 2 标签
 */
public class TagCircle {
    private int circleId;
    private String circleName;
    private String imgUrl;
    private String color;
    private String attType;
    private int fansNum;
    private int postNum;
    private String isAtt = "1";

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getColor() {
        return color;
    }

    public boolean isBook() {
        return TextUtils.equals(attType, "1");
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public boolean isFollow() {
        return TextUtils.equals(isAtt, "1");
    }

    /**
     * Changes only the flag; fansNum stays as it is.
     */
    public void setFollow(boolean follow) {
        isAtt = follow ? "1" : "0";
    }
}
