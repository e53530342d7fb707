/*
 * Callbacks a presenter receives for its creation, start, stop and destruction.
 */
package com.garrolin.rb.libbase.base.interfaces;

/**
 * Presenter 的生命周期回调。
 */
public interface IPresenterLifecycle {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
