/*
 * Request body for sending gifts, carrying the book id, a gift category, the chosen gift id and a
 * count. All four are fixed by the constructor with no setters, and the class checks none of them.
 */
package com.garrolin.appread.server.request;

/**
 * 送礼物：giftType 0 打赏、1 刀片、2 月票、3 推荐票
 */
public class GiftRequest {
    private String bookId;
    private int giftType;
    private int giftId;
    private int giftCount;

    public GiftRequest(String bookId, int giftType, int giftId, int giftCount) {
        this.bookId = bookId;
        this.giftType = giftType;
        this.giftId = giftId;
        this.giftCount = giftCount;
    }

    public String getBookId() {
        return bookId;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftCount() {
        return giftCount;
    }
}
