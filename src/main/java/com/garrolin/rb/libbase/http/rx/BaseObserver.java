/*
 * Observer that keeps the BaseView passed to its constructor; its four callbacks have empty bodies
 * here, so subclasses override whichever events they handle.
 */
package com.garrolin.rb.libbase.http.rx;

import com.garrolin.rb.libbase.iview.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    private final BaseView baseView;

    public BaseObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
