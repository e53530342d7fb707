/*
 * Single-method listener with no arguments, usable as a lambda, that signals a successful refresh.
 */
package com.garrolin.libservice.helper.lisdata;

/**
 * ListDataHelper 刷新成功时的回调
 */
public interface OnRefreshSuccessListener {
    void onRefreshSuccess();
}
