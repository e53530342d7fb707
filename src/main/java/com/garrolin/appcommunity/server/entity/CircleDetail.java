/*
 * Holds a book circle's summary and the current user's follow state, where attStatus "2" means
 * followed.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

/**
 * 书籍圈子
 */
public class CircleDetail {
    private int circleId;
    private int bookId;
    private String bookName;
    private String imgUrl;
    private int fansNum;
    private int postNum;
    private String attStatus;

    public int getCircleId() {
        return circleId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public boolean isFollowed() {
        return TextUtils.equals(attStatus, "2");
    }

    public void setFollowed(boolean followed) {
        // Writes "1" when unfollowing and moves fansNum by one in the same step, so the count
        // matches without a reload; following at 10 fans gives 11. The count is not clamped, so
        // unfollowing at 0 gives -1.
        attStatus = followed ? "2" : "1";
        fansNum += followed ? 1 : -1;
    }
}
