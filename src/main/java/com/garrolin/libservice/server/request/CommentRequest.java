/*
 * Mutable holder for a comment request's target id and level code, both plain ints.
 */
package com.garrolin.libservice.server.request;

public class CommentRequest {
    private int levelCode;
    private int targetId;

    /**
     * Takes targetId first, which is the reverse of the field order.
     */
    public CommentRequest(int targetId,int levelCode) {
        this.levelCode = levelCode;
        this.targetId = targetId;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
