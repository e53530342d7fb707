package com.garrolin.libbase.mvp.presenter;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

/**
 * Same presenter base as {@link com.garrolin.libbase.base.presenter.BasePresenter}, under the name
 * these presenters import.
 */
public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel>
        extends com.garrolin.libbase.base.presenter.BasePresenter<IV, IM> {

    public BasePresenter(IV mView, IM mModel) {
        super(mView, mModel);
    }
}
