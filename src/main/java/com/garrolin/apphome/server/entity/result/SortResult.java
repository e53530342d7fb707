/*
 * Wraps the configured rank tabs under rankConfigList; the list is null until it is set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.SortTab;

import java.util.List;

public class SortResult {
    private List<SortTab> rankConfigList;

    public List<SortTab> getRankConfigList() {
        return rankConfigList;
    }

    public void setRankConfigList(List<SortTab> rankConfigList) {
        this.rankConfigList = rankConfigList;
    }
}
