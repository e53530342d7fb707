/*
 * Wraps a single tag id string, set once in the constructor.
 */
package com.garrolin.appcommunity.server.request;

public class TagRequest {
    private String tagId;

    public TagRequest(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
