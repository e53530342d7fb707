/*
 * Mutable value holder pairing an Android Rect with a comment id, a comment count, a segment
 * string and a chapter id. Every field is set in the constructor and can be replaced through plain
 * setters, and nothing here checks the values.
 */
package com.garrolin.appread.server.entity.reading;

import android.graphics.Rect;

public class SegmentClick {
    /**
     * The Rect is stored by reference, so later changes made through the caller's Rect object show
     * up here too.
     */
    private Rect rect;
    private int commentId,commentNum;
    private int chapterId;
    private String segment;
    /**
     * Argument order differs from field order: commentId comes first, then rect, commentNum,
     * segment, and chapterId last. Swapping the int arguments still compiles.
     */
    public SegmentClick(int commentId, Rect rect, int commentNum,String segment, int chapterId) {
        this.commentId = commentId;
        this.rect = rect;
        this.commentNum = commentNum;
        this.segment = segment;
        this.chapterId = chapterId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public Rect getRect() {
        return rect;
    }

    public String getSegment() {
        return segment;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    @Override
    public String toString() {
        return "SegmentClick{" +
                "segment='" + segment + '\'' +
                ", commentId=" + commentId +
                ", rect=" + rect +
                ", commentNum=" + commentNum +
                '}';
    }
}
