/*
 * Holds a presenter's view and model, both fixed at construction, and supplies empty lifecycle
 * callbacks so subclasses override only those they need.
 */
package com.garrolin.rb.libbase.base.presenter;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBasePresenter;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

public abstract class BasePresenter<IV extends IBaseView, IM extends IBaseModel> implements IBasePresenter<IV, IM> {
    /**
     * Built from the runtime class, so each subclass gets its own simple name as its tag.
     */
    protected final String TAG = getClass().getSimpleName();

    private IV mView;
    private IM mModel;

    public BasePresenter(IV mView, IM mModel) {
        this.mView = mView;
        this.mModel = mModel;
    }

    @Override
    public final IV getView() {
        return mView;
    }

    @Override
    public final IM getModel() {
        return mModel;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
