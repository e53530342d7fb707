/*
 * A custom view whose window attach and detach feed a BehaviorSubject of ViewEvent, so
 * subscriptions made by the view can end automatically through RxLifecycle transformers. A
 * separate PublishSubject supports ending streams on arbitrary keys through bindEvent and
 * unbindEvent. Both subjects are created in findView, which the BaseView constructor calls.
 */
package com.garrolin.rb.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.garrolin.rb.libbase.base.rx.RxLifecycleAndroid;
import com.garrolin.rb.libbase.base.rx.ViewEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseRxView extends BaseView implements LifecycleProvider<ViewEvent> {
    /**
     * Left without initializers: findView assigns them during the superclass constructor, and an
     * initializer would run afterwards and overwrite them.
     */
    private BehaviorSubject<ViewEvent> mLifecycleSubject;
    private PublishSubject<Object> mPublishLifecycleSubject;

    public BaseRxView(Context context) {
        super(context);
    }

    public BaseRxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void findView() {
        super.findView();
        // Subclasses overriding findView must call super first, or the subjects are still null
        // when they bind.
        mLifecycleSubject = BehaviorSubject.create();
        mPublishLifecycleSubject = PublishSubject.create();
    }

    @Override
    public final Observable<ViewEvent> lifecycle() {
        return mLifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilEventAttach() {
        return bindUntilEvent(ViewEvent.ATTACH);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventDetach() {
        return bindUntilEvent(ViewEvent.DETACH);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ViewEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindView(mLifecycleSubject);
    }

    protected final <T> LifecycleTransformer<T> bindEvent(Object o) {
        return RxLifecycle.bindUntilEvent(mPublishLifecycleSubject, o);
    }

    protected final void unbindEvent(Object o) {
        mPublishLifecycleSubject.onNext(o);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLifecycleSubject.onNext(ViewEvent.ATTACH);
    }

    @Override
    protected void onDetachedFromWindow() {
        // DETACH is pushed before the superclass handles detachment, ending bound streams while
        // the view is still attached.
        mLifecycleSubject.onNext(ViewEvent.DETACH);
        super.onDetachedFromWindow();
    }
}
