/*
 * Loads the user's account from the model, saves the account info through UserInfoManager, and
 * then shows it in the view. Failures go to the view's onAccountError. The one-argument
 * constructor supplies a new AccountModel.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.AccountModel;
import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;

public class AccountPresenter extends BasePresenter<AccountContract.IView, AccountContract.IModel> {

    public AccountPresenter(AccountContract.IView iView, AccountContract.IModel iModel) {
        super(iView, iModel);
    }

    public AccountPresenter(AccountContract.IView iView) {
        this(iView, new AccountModel());
    }

    public void loadAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> handleAccount(result), throwable -> handleAccountError(throwable));
    }

    private void handleAccount(AccountResult result) throws Throwable {
        // A null result, or one without account info, is ignored: nothing is saved, and the view
        // gets neither the success nor the error callback.
        if (result != null && result.getAccountInfo() != null) {
            // The account is saved before the view callback, so code run from onAccountResult
            // already sees the new account in UserInfoManager.
            UserInfoManager.getInstance().saveUserAccount(result.getAccountInfo());
            getView().onAccountResult(result.getAccountInfo());
        }
    }
    /**
     * Declared throws Throwable to fit RxJava's consumer signature; the error is passed on
     * unchanged.
     */
    private void handleAccountError(Throwable throwable) throws Throwable {
        getView().onAccountError(throwable);
    }
}
