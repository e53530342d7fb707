/*
 * Request body opening a reading session with the book id and name and the starting chapter id and
 * name, all strings fixed by the constructor. Unlike ChapterStartRequest, it carries no read id.
 */
package com.garrolin.appread.server.request;

/**
 * 阅读开始
 */
public class ReadStartRequest {
    private String bookId;
    private String bookName;
    private String chapterId;
    private String chapterName;

    public ReadStartRequest(String bookId, String bookName, String chapterId, String chapterName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
