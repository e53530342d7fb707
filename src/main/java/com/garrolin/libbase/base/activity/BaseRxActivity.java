package com.garrolin.libbase.base.activity;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * 使用RXJava的
 */
public abstract class BaseRxActivity extends BaseActivity {
    /**
     * 生命周期监听器
     */
    private PublishSubject<Object> lifecycleSubject;

    @Override
    protected void initComponents() {
        super.initComponents();
        // Created only after super.initComponents returns, so the field is still null during that
        // call.
        lifecycleSubject = PublishSubject.create();
    }

    /**
     * 根据生命周期事件取消订阅
     * @param event 事件
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    protected final <T> LifecycleTransformer<T> bindLifecycleData(@NonNull Object event) {
        // lifecycleSubject is private and fed only by emitLifecycleEvent, so streams bound here
        // end only when a matching event is emitted there.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 根据当前生命周期ACTIVITY_CREATE取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilCreate() {
        // These bindUntil methods use the inherited RxAppCompatActivity lifecycle, driven by the
        // real activity callbacks, not lifecycleSubject.
        return bindUntilEvent(ActivityEvent.CREATE);
    }


    /**
     * 根据当前生命周期ACTIVITY_DESTROY取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 根据当前生命周期ACTIVITY_PAUSE取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilPause() {
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    /**
     * 根据当前生命周期ACTIVITY_RESUME取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilResume() {
        return bindUntilEvent(ActivityEvent.RESUME);
    }

    /**
     * 根据当前生命周期ACTIVITY_START取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStart() {
        return bindUntilEvent(ActivityEvent.START);
    }

    /**
     * 根据当前生命周期ACTIVITY_STOP取消订阅
     * @param <T> 订阅类型
     * @return {@link LifecycleTransformer}
     */
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    /**
     * 发送生命周期事件
     * @param event 事件
     */
    protected final void emitLifecycleEvent(@NonNull Object event) {
        // Any object may be sent. bindLifecycleData ends a stream when an emitted event equals the
        // one it was given.
        lifecycleSubject.onNext(event);
    }
}
