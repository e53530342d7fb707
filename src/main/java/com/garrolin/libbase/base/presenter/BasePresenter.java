/*
 * Adds an RxLifecycle event stream to the shared presenter base, so observables composed with
 * bindUntilEvent or bindToLifecycle end when the presenter reaches the matching event. Each
 * lifecycle override pushes its event into mLifecycleSubject. CREATE and START are pushed after
 * the superclass callback and STOP and DESTROY before it, so bound streams end before the
 * superclass handles the stop or destroy.
 */
package com.garrolin.libbase.base.presenter;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.base.rx.PresenterEvent;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.OutsideLifecycleException;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Presenter base of the new modules: holds the view and model, and exposes its lifecycle so that
 * requests end with the presenter.
 */
public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel>
        extends com.garrolin.rb.libbase.base.presenter.BasePresenter<IV, IM> implements IBasePresenter<IV, IM> {

    /**
     * Maps the latest event seen at bind time to the event that ends the stream: bound after
     * CREATE it ends at DESTROY, after START at STOP, after STOP at DESTROY; any other event,
     * including DESTROY, throws.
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
     * The BehaviorSubject replays its latest event to each new subscriber, which is how
     * bindToLifecycle learns the current stage.
     */
    private final BehaviorSubject<PresenterEvent> mLifecycleSubject = BehaviorSubject.create();

    public BasePresenter(IV mView, IM mModel) {
        super(mView, mModel);
    }

    /**
     * Because the subject replays its latest value, binding to the event the presenter is already
     * at ends the stream at once.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(mLifecycleSubject, PRESENTER_LIFECYCLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(PresenterEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(PresenterEvent.DESTROY);
        super.onDestroy();
    }
}
