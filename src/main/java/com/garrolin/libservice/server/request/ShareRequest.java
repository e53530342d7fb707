/*
 * Names the shared post by its int id, fixed at construction.
 */
package com.garrolin.libservice.server.request;

/**
 * 分享帖子
 */
public class ShareRequest {
    private int postId;

    public ShareRequest(int postId) {
        this.postId = postId;
    }

    public int getPostId() {
        return postId;
    }
}
