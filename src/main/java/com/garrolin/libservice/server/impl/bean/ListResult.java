/*
 * One page of items of type T, plus the server's hasMore flag and total count.
 */
package com.garrolin.libservice.server.impl.bean;

import java.util.List;

/**
 * 分页列表数据
 */
public class ListResult<T> {
    private List<T> data;
    private boolean hasMore;
    private int total;

    public List<T> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }
}
