/*
 * Supplies plain page lists that ListDataHelper subscribes to for load-more and refresh.
 */
package com.garrolin.libservice.helper.lisdata;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ListDataListener<T> {
    /**
     * 提供加载更多数据的数据流
     */
    Observable<List<T>> loadMore();


    /**
     * 提供刷新数据的数据流
     */
    Observable<List<T>> refresh();
}
