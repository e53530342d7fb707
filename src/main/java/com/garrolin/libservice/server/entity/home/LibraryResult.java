/*
 * A channel's page of recommendation regions. It is what getChannelResult in WelcomeModel returns.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.List;

/**
 * @Description 频道推荐位列表
 */
public class LibraryResult {
    /**
     * The regions in the order received, or null until set.
     */
    private List<LibraryFrame> recommendRegionList;

    public List<LibraryFrame> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(List<LibraryFrame> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
