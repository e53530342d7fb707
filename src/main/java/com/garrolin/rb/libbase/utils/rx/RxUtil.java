package com.garrolin.rb.libbase.utils.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 在io线程请求，在主线程接收
     */
    public static <T> ObservableTransformer<T, T> applyScheduler() {
        // subscribeOn runs the subscription and upstream work on the io pool, and observeOn
        // delivers items, errors and completion on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
