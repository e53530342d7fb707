/*
 * Wraps a rank's novels, in the order they arrived, under rankList.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.SortNovel;

import java.util.List;

public class SortNovelResult {
    private List<SortNovel> rankList;

    public List<SortNovel> getRankList() {
        return rankList;
    }

    public void setRankList(List<SortNovel> rankList) {
        this.rankList = rankList;
    }
}
