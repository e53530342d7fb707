package com.garrolin.appuser.server.request;

/**
 * Asks for one page of the bookshelf by page number and page size.
 */
public class ShelfRequest {
    private int pageNo;
    private int pageSize;

    public ShelfRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
