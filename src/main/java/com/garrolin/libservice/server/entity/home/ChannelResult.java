/*
 * The channel list for one page. WelcomeModel's getChannel returns it.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.List;

/**
 * @Description 频道列表
 */
public class ChannelResult {
    // 页面名称
    private String page;
    /**
     * Null until set or parsed in, so callers should check it before reading.
     */
    private List<Channel> channelList;

    public String getPage() {
        return page;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }
}
