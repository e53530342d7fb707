/*
 * Carries a new post's content, tag ids, book id, media list and type, all as strings set in one
 * constructor call. Since all five parameters share the type String, their order in the call is
 * the only thing that keeps them apart. Nothing can change them after construction.
 */
package com.garrolin.appcommunity.server.request;

public class PublishRequest {
    private String postContent;
    private String tagIds;
    private String bookId;
    private String mediaList;
    private String type;

    public PublishRequest(String postContent, String tagIds, String bookId, String mediaList, String type) {
        this.postContent = postContent;
        this.tagIds = tagIds;
        this.bookId = bookId;
        this.mediaList = mediaList;
        this.type = type;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getTagIds() {
        return tagIds;
    }

    public String getBookId() {
        return bookId;
    }

    public String getMediaList() {
        return mediaList;
    }

    public String getType() {
        return type;
    }
}
