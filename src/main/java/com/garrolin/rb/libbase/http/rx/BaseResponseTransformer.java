/*
 * Turns a stream of Retrofit Responses into a stream of bodies. Work is subscribed and disposed on
 * the io scheduler, each Response passes through BaseResponseFunc, and results arrive on the
 * Android main thread.
 */
package com.garrolin.rb.libbase.http.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BaseResponseTransformer<V, T> implements ObservableTransformer<Response<V>, V> {
    @Override
    public ObservableSource<V> apply(Observable<Response<V>> upstream) {
        // observeOn comes after flatMap, so only delivery moves to the main thread, not the
        // conversion.
        return   upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new BaseResponseFunc())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
