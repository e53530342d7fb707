/*
 * Pairs a book id with a chapterIds string; both are set by the constructor and can be replaced by
 * setters.
 */
package com.garrolin.appread.server.request;

/**
 * 段评总数
 */
public class SegmentNumRequest {
    private String bookId;
    /**
     * chapterIds is a single String, so several ids must already be joined into it by the caller;
     * no format is enforced here.
     */
    private String chapterIds;

    public SegmentNumRequest(String bookId, String chapterIds) {
        this.bookId = bookId;
        this.chapterIds = chapterIds;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterIds() {
        return chapterIds;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterIds(String chapterIds) {
        this.chapterIds = chapterIds;
    }
}
