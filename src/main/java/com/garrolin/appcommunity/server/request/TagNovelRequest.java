/*
 * Holds a tag id string with a page number and page size for a paged query. All three are fixed at
 * construction and read through getters only.
 */
package com.garrolin.appcommunity.server.request;

public class TagNovelRequest {
    private String tagId;
    private int pageNo;
    private int pageSize;

    public TagNovelRequest(String tagId, int pageNo, int pageSize) {
        this.tagId = tagId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getTagId() {
        return tagId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
