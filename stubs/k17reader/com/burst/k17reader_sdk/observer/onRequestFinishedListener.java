/* Stand-in for the 17K reader SDK's request listener (proprietary SDK no registry serves). */
package com.burst.k17reader_sdk.observer;

import com.burst.k17reader_sdk.exception.ApiException;

public abstract class onRequestFinishedListener<T> {

    public abstract void onNext(T t);

    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, String.valueOf(e.getMessage())));
    }

    protected void onError(ApiException e) {
    }
}
