/*
 * The request body for the channel list. WelcomeModel's getChannel puts its cover argument into
 * pageType.
 */
package com.garrolin.libservice.server.entity.home.request;

public class ChannelRequest {
    private String pageType;

    public ChannelRequest(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
