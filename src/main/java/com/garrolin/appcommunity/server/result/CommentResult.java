/*
 * Wraps one BlogComment behind a getter; it stays null unless the populating code fills it.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.appcommunity.server.entity.BlogComment;

/**
 * 评论结果
 */
public class CommentResult {
    private BlogComment replyData;

    public BlogComment getReplyData() {
        return replyData;
    }
}
