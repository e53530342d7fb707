/*
 * Holds a reply id with a page number and page size. All three are ints fixed at construction and
 * read through getters only, so callers must pass them in that order.
 */
package com.garrolin.appcommunity.server.request;

public class BlogReplyRequest {
    private int replyId;
    private int pageNo;
    private int pageSize;

    public BlogReplyRequest(int replyId, int pageNo, int pageSize) {
        this.replyId = replyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
