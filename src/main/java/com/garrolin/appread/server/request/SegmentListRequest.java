/*
 * Paged request body for the comments on one paragraph: book, chapter, paragraph index, page
 * number and page size. Every value, numbers included, is a string fixed by the constructor, so
 * callers convert ints themselves, and swapping pageNo with pageSize still compiles.
 */
package com.garrolin.appread.server.request;

/**
 * 段评列表
 */
public class SegmentListRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String pageNo;
    private String pageSize;

    public SegmentListRequest(String bookId, String chapterId, String paragraphIndex, String pageNo, String pageSize) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }
}
