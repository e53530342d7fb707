/*
 * Request body pairing a book id with a chapter id, both strings fixed at construction, to ask for
 * that chapter's content.
 */
package com.garrolin.appread.server.request;

/**
 * 章节内容
 */
public class ReadRequest {
    private String bookId;
    private String chapterId;

    public ReadRequest(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
