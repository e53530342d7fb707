/*
 * Request body that names one book by its string id.
 */
package com.garrolin.libservice.server.request;

/**
 * 小说编号
 */
public class NovelRequest {
    private String bookId;

    public NovelRequest(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}
