/*
 * Wraps the search page's recommendation tabs under recommendRegionList; the list is null until it
 * is set.
 */
package com.garrolin.apphome.server.entity.result;

import java.util.List;

public class SearchTypeResult {
    private List<SearchRegion> recommendRegionList;

    public List<SearchRegion> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(List<SearchRegion> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
