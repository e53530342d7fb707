/*
 * Read-only holder for one readId; nothing in the class sets it.
 */
package com.garrolin.appread.server.entity;

/**
 * 阅读开始记录
 */
public class ReadStart {
    private String readId;

    public String getReadId() {
        return readId;
    }
}
