/*
 * Adds named shortcuts for binding RxJava streams to each fragment lifecycle event, plus a custom
 * binding: bindEvent ends a stream when unbindEvent later emits an equal event through a private
 * PublishSubject. The subject is created in findView, which the base class calls only on the first
 * onCreateView, so bindEvent and unbindEvent need the view to exist.
 */
package com.garrolin.rb.libbase.base.fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.PublishSubject;

public abstract class BaseRxFragment extends BaseFragment {
    private PublishSubject<Object> mPublishLifecycleSubject;

    @Override
    protected void findView() {
        super.findView();
        // Before this runs the subject is null, so calling bindEvent or unbindEvent earlier would
        // throw.
        mPublishLifecycleSubject = PublishSubject.create();
    }

    /**
     * 绑定直到片段触发ATTACH事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventAttach() {
        return bindUntilEvent(FragmentEvent.ATTACH);
    }

    /**
     * 绑定直到片段触发CREATE事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventCreate() {
        return bindUntilEvent(FragmentEvent.CREATE);
    }

    /**
     * Binds until the CREATE_VIEW event
     */
    public final <T> LifecycleTransformer<T> bindUntilEventCreateView() {
        return bindUntilEvent(FragmentEvent.CREATE_VIEW);
    }

    /**
     * 绑定直到片段触发START事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventStart() {
        return bindUntilEvent(FragmentEvent.START);
    }

    /**
     * 绑定直到片段触发RESUME事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventResume() {
        return bindUntilEvent(FragmentEvent.RESUME);
    }

    /**
     * 绑定直到片段触发PAUSE事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventPause() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * 绑定直到片段触发STOP事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    /**
     * 绑定直到片段的视图销毁
     */
    public final <T> LifecycleTransformer<T> bindUntilEventDestroyView() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    /**
     * Binds until fragments destroy
     */
    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * 绑定直到片段触发DETACH事件
     */
    public final <T> LifecycleTransformer<T> bindUntilEventDetach() {
        return bindUntilEvent(FragmentEvent.DETACH);
    }

    /**
     * 绑定直到通过unbindEvent发出指定事件
     */
    protected final <T> LifecycleTransformer<T> bindEvent(Object event) {
        // A PublishSubject does not replay, so only events emitted after the stream subscribes end
        // it; for example, calling unbindEvent("refresh") and then subscribing leaves the stream
        // running until the next "refresh".
        return RxLifecycle.bindUntilEvent(mPublishLifecycleSubject, event);
    }

    /**
     * 触发RxLifecycle绑定的指定事件
     */
    protected final void unbindEvent(Object event) {
        // Every stream bound with an equal event completes at once; the others keep running.
        mPublishLifecycleSubject.onNext(event);
    }
}
