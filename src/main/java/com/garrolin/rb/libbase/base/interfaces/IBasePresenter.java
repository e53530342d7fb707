/*
 * Presenter contract that gives typed access to its view and model and adds lifecycle callbacks.
 */
package com.garrolin.rb.libbase.base.interfaces;

public interface IBasePresenter<IV extends IBaseView, IM extends IBaseModel> extends IPresenterLifecycle{

    IV getView();

    IM getModel();

}
