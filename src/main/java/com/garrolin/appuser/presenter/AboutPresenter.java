/*
 * Presenter for the about screen. loadUpdate asks the model for update information and passes the
 * result's AppUpdate part to the view. The one-argument constructor supplies a new AboutModel.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.AboutModel;
import com.garrolin.appuser.ui.contract.AboutContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutContract.IView, AboutContract.IModel> {

    public AboutPresenter(AboutContract.IView iView, AboutContract.IModel iModel) {
        super(iView, iModel);
    }

    public AboutPresenter(AboutContract.IView iView) {
        this(iView, new AboutModel());
    }

    public void loadUpdate() {
        // Whatever getAppUpdate returns, null included, goes to onUpdate unchecked, so the view
        // decides what a missing update means.
        getModel().getUpdate()
                .compose(bindToLifecycle())
                .subscribe(updateResult -> getView().onUpdate(updateResult.getAppUpdate())
                        , throwable -> {

                        });
    }
}
