/*
 * Holds, for one page, its position, its list of ParaRect entries and its chapter id, all set once
 * in the constructor. The list is stored as given, not copied, so later changes by the caller show
 * through.
 */
package com.garrolin.appread.server.entity.reading;

import java.util.List;

/**
 * 一页中各段落的位置
 */
public class PageParaRect {
    private int position;
    private List<ParaRect> list;
    private int chapterId;

    public PageParaRect(int position, List<ParaRect> list, int chapterId) {
        this.position = position;
        this.list = list;
        this.chapterId = chapterId;
    }

    public int getPosition() {
        return position;
    }

    public List<ParaRect> getList() {
        return list;
    }

    public int getChapterId() {
        return chapterId;
    }
}
