/*
 * Holds a community channel's id and display name, which are only read back.
 */
package com.garrolin.appcommunity.server.entity;

/**
 * 社区频道
 */
public class CommunityChannel {
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
