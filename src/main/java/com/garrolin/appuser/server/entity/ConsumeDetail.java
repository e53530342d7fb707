package com.garrolin.appuser.server.entity;

/**
 * Holds one chapter line of a spending record: the chapter, the currency and coupons it cost, and
 * when. The fields have no setters and are only read through getters.
 */
public class ConsumeDetail {
    private int chapterId;
    private String chapterName;
    private int currencyCount;
    private int couponCount;
    private String createTime;

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
