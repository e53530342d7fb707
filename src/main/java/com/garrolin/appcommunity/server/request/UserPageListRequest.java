/*
 * Holds a cmUserId plus a page number and page size, three ints set in constructor order. The
 * paging pair follows the same number-then-size order as the other request types.
 */
package com.garrolin.appcommunity.server.request;

public class UserPageListRequest {
    private int cmUserId;
    private int pageNo;
    private int pageSize;

    public UserPageListRequest(int cmUserId, int pageNo, int pageSize) {
        this.cmUserId = cmUserId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
