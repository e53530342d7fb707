/*
 * Response pairing a chapter id with that chapter's SegmentNum entries, so callers can tell which
 * chapter the counts belong to.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.reading.SegmentNum;
import java.util.List;

/**
 * 章节段评数
 */
public class SegmentNumResult {
    private int chapterId;
    private List<SegmentNum> list;

    public int getChapterId() {
        return chapterId;
    }

    public List<SegmentNum> getList() {
        return list;
    }
}
