/*
 * Carries a post id, a rank type and a page number and page size for a comment query. All four
 * ints are fixed at construction, since the class has only getters. Callers must keep the argument
 * order, because the types alone do not tell them apart.
 */
package com.garrolin.appcommunity.server.request;

public class BlogCommentsRequest {
    private int postId;
    private int rankType;
    private int pageNo;
    private int pageSize;

    public BlogCommentsRequest(int postId, int rankType, int pageNo, int pageSize) {
        this.postId = postId;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPostId() {
        return postId;
    }

    public int getRankType() {
        return rankType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
