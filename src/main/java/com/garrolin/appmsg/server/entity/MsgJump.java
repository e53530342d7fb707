/*
 * The result of a jump check; canJump is true only when isJump is the string "1", so null or any
 * other value gives false.
 */
package com.garrolin.appmsg.server.entity;

/**
 * 跳转检测结果：评论所在的帖子，以及它是否还能打开
 */
public class MsgJump {
    private String isJump;
    private int postId;

    public boolean canJump() {
        return "1".equals(isJump);
    }

    public int getPostId() {
        return postId;
    }
}
