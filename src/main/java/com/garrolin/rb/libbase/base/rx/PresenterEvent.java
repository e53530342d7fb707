package com.garrolin.rb.libbase.base.rx;

/**
 * {@link com.garrolin.rb.libbase.base.presenter.BasePresenter}'s lifecycle event state.
 */
public enum PresenterEvent {
    /**
     * One value per IPresenterLifecycle callback; BaseRxPresenter emits each from the matching
     * method.
     */
    CREATE,
    START,
    STOP,
    DESTROY,
}
