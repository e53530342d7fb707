/*
 * Holds a target id string plus three ints for a report: a type, a comment id and a reason. The
 * three ints are positional, so swapping them in the constructor still compiles and silently sends
 * the wrong values.
 */
package com.garrolin.appcommunity.server.request;

public class CommunityReportRequest {
    private String targetId;
    private int type;
    private int commentId;
    private int reason;

    public CommunityReportRequest(String targetId, int type, int commentId, int reason) {
        this.targetId = targetId;
        this.type = type;
        this.commentId = commentId;
        this.reason = reason;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getType() {
        return type;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getReason() {
        return reason;
    }
}
