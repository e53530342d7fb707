/*
 * Loads the list of books with automatic purchase switches and lets the caller change one switch,
 * forwarding results to the view after passing each request through bindToLifecycle(). A
 * successful switch change is reported to onRemove with the caller's list position, and a failed
 * list load goes to onListError.
 */
package com.garrolin.appread.presenter;

import com.garrolin.appread.data.api.PurchaseModel;
import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.appread.ui.contract.PurchaseContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

/**
 * @Description: 购买设置
 */
public class PurchasePresenter extends BasePresenter<PurchaseContract.IView, PurchaseContract.IModel> {

    public PurchasePresenter(PurchaseContract.IView view) {
        this(view, new PurchaseModel());
    }

    public PurchasePresenter(PurchaseContract.IView iView, PurchaseContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadAuto(int page) {
        getModel().getAuto(page)
                .compose(bindToLifecycle())
                .subscribe(result -> handleAutoList(result), throwable -> handleListError(throwable));
    }

    public void setAutoPurchase(String bookId, int position) {
        // Sends the fixed values "1" and "0" around bookId. position is not sent and only reaches
        // handleRemove.
        getModel().setAuto("1", bookId, "0")
                .compose(bindToLifecycle())
                .subscribe(result -> handleRemove(position, result), throwable -> {

                });
    }

    private void handleAutoList(AutoPurchaseResult result) throws Throwable {
        // A null result or switch list is dropped without telling the view.
        if (result == null || result.getSwitchList() == null) return;
        getView().onList(result.getSwitchList());
    }

    private void handleListError(Throwable throwable) throws Throwable {
        String s = "throwable = " + throwable.getMessage();
        getView().onListError(throwable);
    }

    private void handleRemove(int position, NullResult result) throws Throwable {
        // The response body is ignored, and only the captured position is passed on.
        getView().onRemove(position);
    }
}
