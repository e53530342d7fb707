/*
 * Carries a comment id and a level code for a jump check on a message. Both are fixed in the
 * constructor and have only getters.
 */
package com.garrolin.appmsg.server.request;

public class MsgJumpRequest {
    private int commentId;
    private String levelCode;

    public MsgJumpRequest(int commentId, String levelCode) {
        this.commentId = commentId;
        this.levelCode = levelCode;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getLevelCode() {
        return levelCode;
    }
}
