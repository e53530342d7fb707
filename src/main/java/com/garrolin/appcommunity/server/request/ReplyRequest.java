/*
 * Wraps a single reply id, held as a string and set in the constructor.
 */
package com.garrolin.appcommunity.server.request;

public class ReplyRequest {
    private String replyId;

    public ReplyRequest(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyId() {
        return replyId;
    }
}
