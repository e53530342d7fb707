/*
 * Page query; the one-argument constructor sets the page size to 15, so new PageRequest(2) asks
 * for page 2 with 15 items.
 */
package com.garrolin.libservice.server.request;

/**
 * 分页请求
 */
public class PageRequest {
    private int pageNo;
    private int pageSize;

    public PageRequest(int pageNo) {
        this(pageNo, 15);
    }

    public PageRequest(int pageNo, int pageSize) {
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
