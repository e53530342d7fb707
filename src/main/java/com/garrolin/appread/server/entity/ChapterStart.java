/*
 * Read-only holder for one readChapterId; the class offers no setter or constructor.
 */
package com.garrolin.appread.server.entity;

/**
 * 章节阅读开始记录
 */
public class ChapterStart {
    private String readChapterId;

    public String getReadChapterId() {
        return readChapterId;
    }
}
