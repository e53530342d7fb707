/*
 * Drives a recharge screen. Each public method starts one model request, ties the stream to the
 * view lifecycle through bindToLifecycle, and sends the outcome to a ChargeContract.IView
 * callback. The four requests (create order, gear list, user account, upgrade info) share no
 * presenter state and can be started in any order. Account data is first written into the
 * UserInfoManager singleton and only then passed to the view, so other readers of that manager see
 * the same account the screen shows.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.ChargeModel;
import com.garrolin.appuser.server.entity.result.ChargeResult;
import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.ui.contract.ChargeContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 充值
 */
public class ChargePresenter extends BasePresenter<ChargeContract.IView, ChargeContract.IModel> {
    /**
     * Defaults to a new ChargeModel; the two-argument constructor accepts any IModel, for example
     * a fake one.
     */
    public ChargePresenter(ChargeContract.IView rootView) {
        this(rootView, new ChargeModel());
    }

    public ChargePresenter(ChargeContract.IView rootView, ChargeContract.IModel model) {
        super(rootView, model);
    }

    public void createOrder2(String gearId, String money, String activity, boolean isVip) {
        // isVip picks which of the two fixed codes goes to createOrder as its last argument:
        // "3001" when true, "4001" when false. The same flag is passed back to onCreate with the
        // recharge object.
        getModel().createOrder(gearId, money, activity, isVip ? "3001" : "4001")
                .compose(bindToLifecycle())
                .subscribe(new Consumer<PaymentResult>() {
                    @Override
                    public void accept(PaymentResult result) throws Throwable {
                        // A null result or a missing recharge object triggers neither onCreate nor
                        // onCreateError, so the view gets no callback.
                        if (result != null && result.getRechargeVo() != null) {
                            getView().onCreate(result.getRechargeVo(), isVip);
                        }
                    }
                }, throwable -> handleCreateError(throwable));
    }

    public void loadChargeList() {
        getModel().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChargeResult>() {
                    @Override
                    public void accept(ChargeResult result) throws Throwable {
                        // As with order creation, a null result or gear list ends without any view
                        // call.
                        if (result != null
                                && result.getGearInfoList() != null) {
                            getView().onList(result.getGearInfoList());
                        }
                    }
                }, throwable -> handleListError(throwable));
    }

    public void loadUserAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> handleAccountResult(result), throwable -> handleAccountError(throwable));
    }

    public void loadUpGradeInfo() {
        // The error consumer below is empty, so a failed upgrade request never reaches the view.
        getModel().upGradeInfo()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UpGradeResult>() {
                    @Override
                    public void accept(UpGradeResult result) throws Throwable {
                        if (result != null && result.getVipUser() != null) {
                            getView().onNextGrade(result.getVipUser());
                        }
                    }
                }, throwable -> {
                });
    }

    private void handleCreateError(Throwable throwable) throws Throwable {
        getView().onCreateError(throwable);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    private void handleAccountResult(AccountResult result) throws Throwable {
        // The account is saved to UserInfoManager before onAccountResult fires, so it is cached by
        // the time the view reacts. A null result or null account info skips both the save and the
        // callback.
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().saveUserAccount(result.getAccountInfo());
            getView().onAccountResult(result.getAccountInfo());
        }
    }

    private void handleAccountError(Throwable throwable) throws Throwable {
        // The throwable is dropped; onAccountError takes no argument.
        getView().onAccountError();
    }

}
