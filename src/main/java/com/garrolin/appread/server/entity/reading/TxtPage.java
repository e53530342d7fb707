/*
 * Mutable holder describing one laid-out page: its page number, the chapter it belongs to (id,
 * sort value, name, offset), last-page and blank-page flags, the body Line list, per-paragraph
 * SegmentNum entries, title data, and the volume title, description and lines. It performs no
 * computation. Code in the same package can fill it either through the setters or by writing the
 * package-private fields directly.
 */
package com.garrolin.appread.server.entity.reading;

import java.util.List;

/**
 * 分页信息
 */
public class TxtPage {
    /**
     * 页码
     */
    int position;
    int chapter_id;
    int chapterSort;
    int offset;
    /**
     * 章标题
     */
    String chapter_name;
    /**
     * isLast and isEmpty are read through isLast() and isEmpty(). Only isEmpty is private, so
     * same-package code must use setEmpty rather than the field.
     */
    boolean isLast;
    /**
     * 空白页
     */
    private boolean isEmpty;
    /**
     * 正文行集合
     */
    List<Line> lines;
    /**
     * 段评信息集合
     */
    List<SegmentNum> segments;

    /**
     * titleLines and title are stored independently; nothing here ties the count to the title
     * Line, so whoever sets one must keep the other consistent.
     */
    int titleLines;
    Line title;
    int type;
    String volumeTitle;
    String volumeDesc;
    List<Line> volumeLine;

    public int getChapterSort() {
        return chapterSort;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    /**
     * Like getSegments and getVolumeLine, this returns the stored list itself rather than a copy,
     * so caller edits change this page. Each of them returns null until its setter runs.
     */
    public List<Line> getLines() {
        return lines;
    }

    public int getOffset() {
        return offset;
    }

    public int getPosition() {
        return position;
    }

    public List<com.garrolin.appread.server.entity.reading.SegmentNum> getSegments() {
        return segments;
    }

    public Line getTitle() {
        return title;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public int getType() {
        return type;
    }

    public String getVolumeDesc() {
        return volumeDesc;
    }

    public List<Line> getVolumeLine() {
        return volumeLine;
    }

    public String getVolumeTitle() {
        return volumeTitle;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSegments(List<com.garrolin.appread.server.entity.reading.SegmentNum> segments) {
        this.segments = segments;
    }

    public void setTitle(Line title) {
        this.title = title;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolumeDesc(String volumeDesc) {
        this.volumeDesc = volumeDesc;
    }

    public void setVolumeLine(List<Line> volumeLine) {
        this.volumeLine = volumeLine;
    }

    public void setVolumeTitle(String volumeTitle) {
        this.volumeTitle = volumeTitle;
    }
}
