/*
 * Backs the "mine" screen with four independent lifecycle-bound requests: message count, user
 * profile, account balance and third-party accounts. The profile, account and third-party results
 * are also cached in the UserInfoManager singleton. The third-party request updates only that
 * cache and never calls the view.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.MineModel;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.result.UserResult;
import com.garrolin.appuser.ui.contract.MineContact;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 我的
 */
public class MinePresenter extends BasePresenter<MineContact.IView, MineContact.IModel> {
    public MinePresenter(MineContact.IView rootView) {
        this(rootView, new MineModel());
    }

    public MinePresenter(MineContact.IView rootView, MineContact.IModel model) {
        super(rootView, model);
    }

    public void loadMsg() {
        getModel().getMsg()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MsgNum>() {
                    @Override
                    public void accept(MsgNum result) throws Exception {
                        // MsgNum is forwarded as is, with no null check.
                        getView().onMsg(result);
                    }
                }, throwable -> handleMsgError(throwable));
    }

    public void loadUserResult() {
        getModel().getUserResult()
                .compose(bindToLifecycle())
                .subscribe(result -> handleUserResult(result), throwable -> handleUserError(throwable));
    }

    public void loadUserAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> handleAccountResult(result), throwable -> handleAccountError(throwable));
    }

    public void loadThirdInfo() {
        // The result is only stored in UserInfoManager. No view callback runs, and the empty error
        // consumer discards failures.
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ThirdResult>() {
                    @Override
                    public void accept(ThirdResult result) throws Exception {
                        if (result != null && result.getOtherAccount() != null) {
                            UserInfoManager.getInstance().saveThirdInfo(result.getOtherAccount());
                        }
                    }
                }, throwable -> {
                });
    }

    private void handleMsgError(Throwable throwable) throws Throwable {
        // The throwable is not passed on; onMsgError takes no arguments.
        getView().onMsgError();
    }

    private void handleUserResult(UserResult result) throws Throwable {
        // Unlike the account handler, the view is told first, and it receives the result even when
        // it is null. The user is saved afterwards, and only when the result and its user object
        // are non-null.
        getView().onUserResult(result);
        if (result != null && result.getCmUser() != null) {
            UserInfoManager.getInstance().saveUser(result.getCmUser());
        }
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        getView().onUserError(throwable);
    }

    private void handleAccountResult(AccountResult result) throws Throwable {
        // The save happens before the view callback, and both are skipped when the result or
        // account info is null.
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().saveUserAccount(result.getAccountInfo());
            getView().onAccountResult(result.getAccountInfo());
        }
    }

    private void handleAccountError(Throwable throwable) throws Throwable {
        getView().onAccountError();
    }
}
