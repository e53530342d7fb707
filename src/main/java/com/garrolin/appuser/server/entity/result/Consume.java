/*
 * Describes one currency-spending record for a book: its order, chapter count, currency and
 * coupons spent, and time. The consumeType text decides, through showDetail, whether the record
 * offers a per-chapter breakdown.
 */
package com.garrolin.appuser.server.entity.result;

import android.text.TextUtils;

/**
 * 书币消耗记录；consumeType 1 为章节订阅（有明细），2 为打赏
 */
public class Consume {
    private int orderId;
    private int bookId;
    private String bookName;
    private String consumeType;
    private int chapterCount;
    private int currencyCount;
    private int couponCount;
    private String createTime;

    public int getOrderId() {
        return orderId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public int getChapterCount() {
        return chapterCount;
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

    public boolean showDetail() {
        // Only "1" returns true; "2", null or any other value returns false.
        return TextUtils.equals(consumeType, "1");
    }
}
