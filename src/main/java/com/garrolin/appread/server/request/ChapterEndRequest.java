/*
 * Wraps a single chapter id string, set at construction and replaceable through its setter; there
 * is no other state.
 */
package com.garrolin.appread.server.request;

public class ChapterEndRequest {

    private String readChapterId;
    public ChapterEndRequest(String readChapterId) {
        this.readChapterId = readChapterId;
    }

    public String getReadChapterId() {
        return readChapterId;
    }

    public void setReadChapterId(String readChapterId) {
        this.readChapterId = readChapterId;
    }
}
