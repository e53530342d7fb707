/*
 * Request body closing a reading session, naming the book, the read id, and the chapter reached
 * with its name and count, all strings fixed by the constructor. Its constructor takes bookId
 * before readId, the reverse of ChapterStartRequest, and both are Strings, so a swapped call still
 * compiles.
 */
package com.garrolin.appread.server.request;

/**
 * 阅读结束
 */
public class ReadEndRequest {
    private String bookId;
    private String readId;
    private String chapterId;
    private String chapterName;
    private String chapterCount;

    public ReadEndRequest(String bookId, String readId, String chapterId, String chapterName, String chapterCount) {
        this.bookId = bookId;
        this.readId = readId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterCount = chapterCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getReadId() {
        return readId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterCount() {
        return chapterCount;
    }
}
