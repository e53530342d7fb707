/*
 * Single-method listener, usable as a lambda, that receives the refresh failure as a Throwable.
 */
package com.garrolin.libservice.helper.lisdata;

/**
 * ListDataHelper 刷新无数据或出错时的回调
 */
public interface OnRefreshErrorListener {
    void onRefreshError(Throwable error);
}
