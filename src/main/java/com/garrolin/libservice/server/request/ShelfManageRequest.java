/*
 * Adds or removes several books in one call; the ids go in one JSONArray, and isDelete is a string
 * flag.
 */
package com.garrolin.libservice.server.request;

import org.json.JSONArray;

/**
 * 加入/删除书架，isDelete 为 "1" 时删除
 */
public class ShelfManageRequest {
    private JSONArray bookIdList;
    private String isDelete;

    public ShelfManageRequest(JSONArray bookIdList, String isDelete) {
        this.bookIdList = bookIdList;
        this.isDelete = isDelete;
    }

    public JSONArray getBookIdList() {
        return bookIdList;
    }

    public String getIsDelete() {
        return isDelete;
    }
}
