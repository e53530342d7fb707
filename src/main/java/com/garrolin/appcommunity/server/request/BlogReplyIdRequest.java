/*
 * Holds a reply id, a starting reply id and a page size, all ints set in the constructor. Unlike
 * the page-number requests, it carries no page number; its paging starts from startReplyId.
 */
package com.garrolin.appcommunity.server.request;

public class BlogReplyIdRequest {
    private int replyId;
    private int startReplyId;
    private int pageSize;

    public BlogReplyIdRequest(int replyId, int startReplyId, int pageSize) {
        this.replyId = replyId;
        this.startReplyId = startReplyId;
        this.pageSize = pageSize;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getStartReplyId() {
        return startReplyId;
    }

    public int getPageSize() {
        return pageSize;
    }
}
