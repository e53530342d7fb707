/*
 * Subclasses give a layout id and may opt into EventBus by overriding isRegisterEventBus. Bus
 * events then reach receiveEvent on the main thread.
 */
package com.garrolin.rb.libbase.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the MVP activities: sets the layout and binds its views before the subclass runs; the
 * requests kept in compositeDisposable end with the activity.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        if (isRegisterEventBus()) EventBusUtil.register(this);
    }

    public abstract int getLayoutId();

    /**
     * This is read in both onCreate and onDestroy, so it must return the same value for the
     * activity's whole life.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable.
        compositeDisposable.clear();
        if (isRegisterEventBus()) EventBusUtil.unregister(this);
    }
}
