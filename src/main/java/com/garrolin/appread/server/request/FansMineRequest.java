/*
 * Carries a book id and an int count type, both fixed at construction, for looking up the current
 * user's fan rank.
 */
package com.garrolin.appread.server.request;

/**
 * 我的粉丝排名
 */
public class FansMineRequest {
    private String bookId;
    private int countType;

    public FansMineRequest(String bookId, int countType) {
        this.bookId = bookId;
        this.countType = countType;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }
}
