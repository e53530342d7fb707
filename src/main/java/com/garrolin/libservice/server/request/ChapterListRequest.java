/*
 * Chapter list query; page number and size are Strings here, unlike the ints in PageRequest, so
 * callers convert them before building it.
 */
package com.garrolin.libservice.server.request;

/**
 * 章节列表
 */
public class ChapterListRequest {
    private String sortType;
    private String pageNo;
    private String pageSize;
    private String bookId;

    /**
     * Arguments go sortType, pageNo, pageSize, bookId; all four are Strings, so swapped arguments
     * still compile.
     */
    public ChapterListRequest(String sortType, String pageNo, String pageSize, String bookId) {
        this.sortType = sortType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookId = bookId;
    }

    public String getSortType() {
        return sortType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getBookId() {
        return bookId;
    }
}
