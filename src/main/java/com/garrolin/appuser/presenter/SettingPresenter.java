/*
 * Logs the user out on the server using the stored token. It reports onLogout on success or
 * onLogoutError with the throwable on failure.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.SettingModel;
import com.garrolin.appuser.ui.contract.SettingContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.server.impl.bean.NullResult;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<SettingContract.IView, SettingContract.IModel> {
    public SettingPresenter(SettingContract.IView rootView) {
        this(rootView, new SettingModel());
    }

    public SettingPresenter(SettingContract.IView rootView, SettingContract.IModel model) {
        super(rootView, model);
    }

    public void logout2() {
        // The token is read from UserPrefs at call time, so the request uses whatever token is
        // saved at that moment.
        getModel().logout(UserPrefs.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribe(result -> handleLogout(result), throwable -> handleLogoutError(throwable));
    }

    private void handleLogout(NullResult result) throws Throwable {
        // The NullResult body is unused; finishing the request is the logout signal.
        getView().onLogout();
    }

    private void handleLogoutError(Throwable throwable) throws Throwable {
        getView().onLogoutError(throwable);
    }
}
