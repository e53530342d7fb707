/*
 * Holds one search result as a list of NovelSearch entries, read and replaced whole through its
 * getter and setter.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.NovelSearch;

import java.util.List;

public class SearchResult {

    private List<NovelSearch> esBookList;

    public List<NovelSearch> getEsBookList() {
        return esBookList;
    }

    public void setEsBookList(List<NovelSearch> esBookList) {
        this.esBookList = esBookList;
    }
}
