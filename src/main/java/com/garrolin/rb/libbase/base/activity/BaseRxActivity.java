/*
 * Adds lifecycle-bound helpers for RxJava streams. The bindUntilEvent* methods end a subscription
 * at a fixed activity lifecycle event. bindEvent and unbindEvent end subscriptions on demand
 * through a private PublishSubject: a stream composed with bindEvent(x) terminates once
 * unbindEvent is called with an object equal to x.
 */
package com.garrolin.rb.libbase.base.activity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Description:注册RxLifecycle，统一关闭绑定
 */
public abstract class BaseRxActivity extends BaseActivity {

    /**
     * Created in findView, so bindEvent and unbindEvent only work once onCreate has reached it.
     */
    private PublishSubject<Object> mPublishLifecycleSubject;

    @Override
    protected void findView() {
        super.findView();
        mPublishLifecycleSubject = PublishSubject.create();
    }

    /**
     * Each wrapper picks the event for the inherited bindUntilEvent; for example,
     * bindUntilEventPause ends the stream when onPause runs.
     */
    public final <T> LifecycleTransformer<T> bindUntilEventCreate() {
        return this.bindUntilEvent(ActivityEvent.CREATE);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStart() {
        return this.bindUntilEvent(ActivityEvent.START);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventResume() {
        return this.bindUntilEvent(ActivityEvent.RESUME);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventPause() {
        return this.bindUntilEvent(ActivityEvent.PAUSE);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStop() {
        return this.bindUntilEvent(ActivityEvent.STOP);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 绑定直到发出指定事件
     *
     * @param clazz 结束绑定的事件对象
     */
    protected final <T> LifecycleTransformer<T> bindEvent(Object clazz) {
        // Matching uses equals on the emitted object. A PublishSubject replays nothing, so only
        // emissions after subscribing count.
        return RxLifecycle.bindUntilEvent(mPublishLifecycleSubject, clazz);
    }

    /**
     * 发出事件，结束对应的绑定
     *
     * @param clazz 结束绑定的事件对象
     */
    protected final void unbindEvent(Object clazz) {
        // Ends every stream currently bound with an equal object; streams bound afterwards are
        // unaffected.
        mPublishLifecycleSubject.onNext(clazz);
    }
}
