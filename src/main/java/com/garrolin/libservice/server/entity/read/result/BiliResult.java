/*
 * Response body for the promoted-book request; the book itself comes in appBook.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.read.BiliLink;

/**
 * @Description 推广链接结果
 */
public class BiliResult {
    private BiliLink appBook;

    public BiliLink getAppBook() {
        return appBook;
    }

    public void setAppBook(BiliLink appBook) {
        this.appBook = appBook;
    }
}
