/*
 * Holds one NovelFrame list behind a getter with no setter here, so it stays null unless filled
 * elsewhere.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

public class SearchListResult {
    private List<NovelFrame> esBookList;

    public List<NovelFrame> getEsBookList() {
        return esBookList;
    }
}
