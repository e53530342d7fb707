/*
 * Paged request body for a work's fan ranking: book id, count type, page number and page size, all
 * fixed at construction. The paging values are not checked, so zero or negative values go out as
 * given.
 */
package com.garrolin.appread.server.request;

/**
 * 作品粉丝榜
 */
public class NovelFansRequest {
    private String bookId;
    private int countType;
    private int pageNo;
    private int pageSize;

    public NovelFansRequest(String bookId, int countType, int pageNo, int pageSize) {
        this.bookId = bookId;
        this.countType = countType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
