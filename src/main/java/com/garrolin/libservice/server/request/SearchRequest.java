/*
 * Mutable holder for a search keyword and its paging values, set through the constructor or the
 * setters.
 */
package com.garrolin.libservice.server.request;

public class SearchRequest {
    private String  keyword;
    private int  pageNo;
    private int pageSize;

    /**
     * pageNo and pageSize are stored as given, with no range check, and a null keyword stays null.
     */
    public SearchRequest(String keyword, int pageNo, int pageSize) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
