/*
 * Maps each lifecycle event to the event that should end streams bound at that point. These maps
 * go to RxLifecycle.bind, which takes the latest event from the BehaviorSubject and completes the
 * stream when the mapped event is emitted.
 */
package com.garrolin.rb.libbase.base.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Binds streams to the presenter and custom-view lifecycles: a stream ends at the event that
 * closes the one in which it was bound.
 */
public class RxLifecycleAndroid {

    /**
     * A stream bound after CREATE ends at DESTROY, one bound after START ends at STOP, and one
     * bound after STOP ends at DESTROY. Any other latest event, DESTROY included, throws
     * OutsideLifecycleException.
     */
    private static final Function<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return PresenterEvent.DESTROY;
            case START:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle after destroy.");
        }
    };

    /**
     * Only ATTACH has an end event. Any other latest event throws.
     */
    private static final Function<ViewEvent, ViewEvent> VIEW_LIFECYCLE = event -> {
        if (event == ViewEvent.ATTACH) {
            return ViewEvent.DETACH;
        }
        throw new OutsideLifecycleException("Cannot bind to View lifecycle after detach.");
    };

    public static <T> LifecycleTransformer<T> bindPresenter(BehaviorSubject<PresenterEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, PRESENTER_LIFECYCLE);
    }

    public static <T> LifecycleTransformer<T> bindView(BehaviorSubject<ViewEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, VIEW_LIFECYCLE);
    }
}
