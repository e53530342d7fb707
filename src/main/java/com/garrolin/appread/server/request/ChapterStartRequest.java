/*
 * Request body reporting the start of one chapter's reading, with the read id, the book and
 * chapter ids and their names, all strings fixed by the constructor. All five parameters are
 * Strings, so swapping two, such as bookName and chapterName, still compiles and sends wrong data.
 */
package com.garrolin.appread.server.request;

/**
 * 章节阅读开始
 */
public class ChapterStartRequest {
    private String readId;
    private String bookId;
    private String chapterId;
    private String bookName;
    private String chapterName;

    public ChapterStartRequest(String readId, String bookId, String chapterId, String bookName, String chapterName) {
        this.readId = readId;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
    }

    public String getReadId() {
        return readId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterName() {
        return chapterName;
    }
}
