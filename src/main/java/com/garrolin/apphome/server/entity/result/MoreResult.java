/*
 * Wraps a page of recommended novels under recommendContentList; the list is null until it is set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.NovelRec;

import java.util.List;

public class MoreResult {
    private List<NovelRec> recommendContentList;

    public List<NovelRec> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRecommendContentList(List<NovelRec> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
