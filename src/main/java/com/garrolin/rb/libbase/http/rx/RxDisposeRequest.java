/*
 * Contract for registering a Disposable under a tag so that the tagged request can be cancelled
 * later.
 */
package com.garrolin.rb.libbase.http.rx;

import io.reactivex.disposables.Disposable;

public interface RxDisposeRequest {
    void setRequestTag(String tag, Disposable disposable);

    //取消特定tag的网络请求
    boolean cancelRequest(String tag);

}
