/*
 * Reading-history entry that extends NovelFrame with the chapter last read, a record id and two
 * string codes; isLocal and isShelf turn those codes into booleans.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.NovelFrame;

public class ReadHistory extends NovelFrame {

    /**
     * 版权
     */
    private String copyright;
    /**
     * 是否在书架 1在
     */
    private String isRack;
    /**
     * 阅读章节id
     */
    private int readChapterId;
    /**
     * 阅读章节名称
     */
    private String readChapterName;
    /**
     * 阅读历史id
     */
    private int recordId;

    public String getCopyright() {
        return copyright;
    }

    public String getIsRack() {
        return isRack;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    /**
     * Same name as the recordId key that deleteReadingAdapter sends.
     */
    public int getRecordId() {
        return recordId;
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    /**
     * Only the exact string "1" counts as on the shelf; "0", null or " 1" give false.
     */
    public boolean isShelf() {
        return TextUtils.equals(isRack, "1");
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
