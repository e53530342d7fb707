/*
 * Loads consumption details for a month and type. It passes the data list to onDetail, or the
 * failure to onDetailError, on a view bound through bindToLifecycle.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.ConsumeDetailModel;
import com.garrolin.appuser.ui.contract.ConsumeDetailContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

/**
 * 消费详情接口
 */
public class ConsumeDetailPresenter extends BasePresenter<ConsumeDetailContract.IView, ConsumeDetailContract.IModel> {
    public ConsumeDetailPresenter(ConsumeDetailContract.IView rootView) {
        this(rootView, new ConsumeDetailModel());
    }

    public ConsumeDetailPresenter(ConsumeDetailContract.IView rootView, ConsumeDetailContract.IModel model) {
        super(rootView, model);
    }

    /**
     * monthCurrent and type go to the model unchanged. The presenter keeps no state, so every call
     * is a fresh request.
     */
    public void loadDetail(int monthCurrent, int type) {
        getModel().getDetail(monthCurrent, type)
                .compose(bindToLifecycle())
                .subscribe(result -> handleDetail(result), throwable -> handleDetailError(throwable));
    }

    private void handleDetail(ListResult result) throws Throwable {
        // Only the data list is checked for null, not result itself. When the list is null, no
        // callback fires.
        if (result.getData() != null) {
            getView().onDetail(result.getData());
        }
    }

    private void handleDetailError(Throwable throwable) throws Throwable {
        getView().onDetailError(throwable);
    }
}
