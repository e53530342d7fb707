/*
 * Supplies ListResult pages to ListDataHelper, which copies each result's hasMore flag before
 * showing its data.
 */
package com.garrolin.libservice.helper.lisdata;

import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public interface ListResultDataListener<T> {
    /**
     * 提供加载更多数据的数据流
     */
    Observable<ListResult<T>> loadMore();


    /**
     * 提供刷新数据的数据流
     */
    Observable<ListResult<T>> refresh();
}
