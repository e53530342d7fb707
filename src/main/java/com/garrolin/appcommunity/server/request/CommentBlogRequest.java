/*
 * Carries a comment's text, the int post id, a reply id string, a media list string and a type
 * string. The reply id, media list and type are three consecutive String parameters, so swapping
 * any two of them in the five-argument constructor still compiles. Callers must keep the argument
 * order exactly.
 */
package com.garrolin.appcommunity.server.request;

public class CommentBlogRequest {
    private String content;
    private int postId;
    private String replyId;
    private String mediaList;
    private String type;

    public CommentBlogRequest(String content, int postId, String replyId, String mediaList, String type) {
        this.content = content;
        this.postId = postId;
        this.replyId = replyId;
        this.mediaList = mediaList;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getPostId() {
        return postId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getMediaList() {
        return mediaList;
    }

    public String getType() {
        return type;
    }
}
