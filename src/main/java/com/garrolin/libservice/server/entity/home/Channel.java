/*
 * A bookstore channel. Its channelId is the value WelcomeModel sends as the channel in a
 * LibraryRequest.
 */
package com.garrolin.libservice.server.entity.home;

/**
 * @Description 书城频道
 */
public class Channel {
    /**
     * Passed to LibraryRequest when loading the channel's content.
     */
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
