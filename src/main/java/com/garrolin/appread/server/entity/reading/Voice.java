/*
 * Read-only voice pack entry with a display name and a string held in pUrl.
 */
package com.garrolin.appread.server.entity.reading;

/**
 * 听书人声包
 */
public class Voice {
    private String name;
    private String pUrl;

    public String getName() {
        return name;
    }

    public String getpUrl() {
        return pUrl;
    }
}
