/*
 * Describes one rank tab: its code, display name, remark and the list of count types it offers. A
 * tab can also be built from a name alone, for a locally made tab.
 */
package com.garrolin.apphome.server.entity;

import java.util.List;

/**
 * One rank tab from rank/config/list; the local "分类" tab is built with its name only.
 */
public class SortTab {
    private String rankCode;
    private String rankName;
    private String remark;
    /**
     * Null unless it was set, which is always the case for a tab built from a name alone.
     */
    private List<SortValue> countTypeList;

    /**
     * Sets only the name; rankCode, remark and countTypeList stay null, so code that reads such a
     * tab must allow for those nulls.
     */
    public SortTab(String rankName) {
        this.rankName = rankName;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<SortValue> getCountTypeList() {
        return countTypeList;
    }

    public void setCountTypeList(List<SortValue> countTypeList) {
        this.countTypeList = countTypeList;
    }
}
