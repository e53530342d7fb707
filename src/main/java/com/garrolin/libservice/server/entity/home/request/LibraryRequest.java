/*
 * The request body for one page of a channel's regions. WelcomeModel's preload builds it with
 * pageNo 1 and pageSize 100.
 */
package com.garrolin.libservice.server.entity.home.request;

public class LibraryRequest {
    private int channelId;
    private int pageNo;
    private int pageSize;

    /**
     * The arguments are stored as given, with no range checks.
     */
    public LibraryRequest(int channelId, int pageNo, int pageSize) {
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

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
