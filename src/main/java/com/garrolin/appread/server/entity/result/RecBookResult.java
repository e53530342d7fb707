/*
 * Response wrapper exposing recommendBookList, the NovelFrame entries of the related-books list.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;
import java.util.List;

/**
 * 相关推荐
 */
public class RecBookResult {
    private List<NovelFrame> recommendBookList;

    public List<NovelFrame> getRecommendBookList() {
        return recommendBookList;
    }
}
