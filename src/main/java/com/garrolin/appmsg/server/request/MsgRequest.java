/*
 * Carries the query for one page of a message channel's list: the channel id, the page number and
 * the page size. All three are set once in the constructor.
 */
package com.garrolin.appmsg.server.request;

public class MsgRequest {
    private int channelId;
    private int pageNo;
    private int pageSize;

    public MsgRequest(int channelId, int pageNo, int pageSize) {
        this.channelId = channelId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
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
}
