/*
 * Carries an author id with a page number and page size for a paged list query; the values are
 * fixed at construction, only read back, and not range-checked.
 */
package com.garrolin.appcommunity.server.request;

public class AuthorListRequest {
    private String authorId;
    private int pageNo;
    private int pageSize;

    public AuthorListRequest(String authorId, int pageNo, int pageSize) {
        this.authorId = authorId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getAuthorId() {
        return authorId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
