/*
 * Holds one NovelFrame list behind a getter with no setter here, so it stays null unless filled
 * elsewhere.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

public class ShellListResult {
    private List<NovelFrame> bookRackList;

    public List<NovelFrame> getBookRackList() {
        return bookRackList;
    }
}
