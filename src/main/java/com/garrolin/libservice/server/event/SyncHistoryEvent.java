/*
 * Immutable event: all three fields are final and set once in the constructor, so any number of
 * subscribers can read the same instance. bookId is a String here, while ReadRecord keys novels by
 * int.
 */
package com.garrolin.libservice.server.event;

/**
 * 阅读器关闭时同步阅读记录：书、最后阅读的章节
 */
public class SyncHistoryEvent {
    private final String bookId;
    private final int chapterId;
    private final String chapterName;

    public SyncHistoryEvent(String bookId, int chapterId, String chapterName) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    public String getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
