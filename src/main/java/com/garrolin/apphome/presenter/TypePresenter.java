/*
 * Loads the classify parameters using the model's fixed request and passes them to onParams, or
 * the failure to onParamError.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.TypeModel;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class TypePresenter extends BasePresenter<TypeContract.IView, TypeContract.IModel> {

    public TypePresenter(TypeContract.IView view) {
        // Defaults to TypeModel; the two-argument constructor accepts any IModel.
        this(view, new TypeModel());
    }

    public TypePresenter(TypeContract.IView view, TypeContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadParams() {
        getModel().getSortParam()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult result) throws Exception {
                        // A null classify list is dropped silently; neither onParams nor
                        // onParamError is called.
                        if (result != null && result.getClassifyList() != null) {
                            getView().onParams(result.getClassifyList());
                        }
                    }
                }, this::handleParamsError);
    }

    /**
     * The callback name onParamError differs from RepoPresenter's onParamsError, because the two
     * views are separate contracts.
     */
    private void handleParamsError(Throwable throwable) throws Throwable {
        getView().onParamError(throwable);
    }
}
