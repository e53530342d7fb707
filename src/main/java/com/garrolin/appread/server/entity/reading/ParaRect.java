/*
 * Groups the screen rectangles covered by one paragraph with a flag saying whether they should be
 * merged; the list starts empty, not null.
 */
package com.garrolin.appread.server.entity.reading;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 段落对应Rect数据
 */
public class ParaRect {
    // 每一段落论数据占用的屏幕局部区域
    private List<Rect> list = new ArrayList<>();
    // 是否需要进行合并处理
    private boolean needConcat;

    /**
     * Returns the live list, so adding rects through it changes this object, and setList may
     * replace it with null.
     */
    public List<Rect> getList() {
        return list;
    }

    public boolean isNeedConcat() {
        return needConcat;
    }

    public void setList(List<Rect> list) {
        this.list = list;
    }

    public void setNeedConcat(boolean needConcat) {
        this.needConcat = needConcat;
    }
}
