/*
 * Holds a reusable transformer that moves an Observable's subscription work to the io scheduler
 * and delivers its items on the Android main thread.
 */
package com.garrolin.libbase.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /**
     * 在io线程请求，在主线程接收
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
