/*
 * Presenter contract typed by this package's view and model markers, adding nothing to its base.
 */
package com.garrolin.libbase.base.interfaces;

public interface IBasePresenter<IV extends IBaseView, IM extends IBaseModel>
        extends com.garrolin.rb.libbase.base.interfaces.IBasePresenter<IV, IM> {
}
