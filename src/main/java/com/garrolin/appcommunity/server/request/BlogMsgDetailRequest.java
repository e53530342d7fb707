/*
 * Identifies a comment by its id and level code strings, and adds a rank type plus a page number
 * and page size. Every value comes from the constructor and has only a getter. The two leading
 * strings and the three trailing ints each sit side by side, so their order in the call is what
 * keeps them apart.
 */
package com.garrolin.appcommunity.server.request;

public class BlogMsgDetailRequest {
    private String commentId;
    private String levelCode;
    private int rankType;
    private int pageNo;
    private int pageSize;

    public BlogMsgDetailRequest(String commentId, String levelCode, int rankType, int pageNo, int pageSize) {
        this.commentId = commentId;
        this.levelCode = levelCode;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getLevelCode() {
        return levelCode;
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
