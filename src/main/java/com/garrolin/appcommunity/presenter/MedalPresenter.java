/*
 * Loads the medal list for the user identified by otherCode and hands it to the view. Any failure
 * is forwarded to onMedalError.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.MedalModel;
import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class MedalPresenter extends BasePresenter<MedalContract.IView, MedalContract.IModel> {
    public MedalPresenter(MedalContract.IView view) {
        this(view, new MedalModel());
    }

    public MedalPresenter(MedalContract.IView view, MedalContract.IModel model) {
        super(view, model);
    }

    public void loadMedals(String otherCode) {
        getModel()
                .getMedalInfo(otherCode)
                .compose(bindToLifecycle())
                .subscribe(listResult -> medalsResult(listResult), throwable -> medalError(throwable));
    }

    private void medalsResult(ListResult listResult) throws Throwable {
        // A null result or null data list ends the call silently, so neither onMedals nor
        // onMedalError runs.
        if (listResult != null && listResult.getData() != null) {
            getView().onMedals(listResult.getData());
        }
    }

    private void medalError(Throwable throwable) throws Throwable {
        getView().onMedalError(throwable);
    }
}
