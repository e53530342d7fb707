/*
 * Bundles a channel id, a page number and a page size with a tag string for a post list query. The
 * values are set once in the constructor and only read afterwards. The paging pair keeps the
 * number-then-size order used by the other requests.
 */
package com.garrolin.appcommunity.server.request;

public class BlogListRequest {
    private int channelId;
    private int pageNo;
    private int pageSize;
    private String tag;

    public BlogListRequest(int channelId, int pageNo, int pageSize, String tag) {
        this.channelId = channelId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTag() {
        return tag;
    }
}
