/*
 * Request body carrying a single string comment id, fixed at construction.
 */
package com.garrolin.appread.server.request;

/**
 * 删除段评
 */
public class ParaCommentRequest {
    private String commentId;

    public ParaCommentRequest(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
