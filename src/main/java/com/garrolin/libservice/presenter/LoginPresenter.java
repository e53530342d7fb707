/*
 * Handles a login screen: requesting a code for a phone number, and QQ or WeChat login. A
 * successful login stores the token in UserPrefs, posts a TaggedValue event on the default
 * EventBus and calls onLogin, in that order.
 */
package com.garrolin.libservice.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.mvp.model.LoginModel;
import com.garrolin.libservice.ui.contract.LoginContract;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContract.IView, LoginContract.IModel> {

    public LoginPresenter(LoginContract.IView iView) {
        this(iView, new LoginModel());
    }

    public LoginPresenter(LoginContract.IView iView, LoginContract.IModel iModel) {
        super(iView, iModel);
    }

    public void requestCode(String phone) {
        // The second argument is passed through as given; the view learns success via onCode or
        // the failure via onCodeError.
        getModel().getCode(phone, "1")
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, throwable -> {
                    getView().onCodeError(throwable);
                });
    }

    public void loginQq(String code) {
        getModel().loginQQ(code)
                .compose(bindToLifecycle())
                .subscribe(loginResult -> {
                    // Unlike the fast-login presenter, a null result, missing user info or an
                    // empty token ends here with no view callback, so neither onLogin nor
                    // onLoginError is called.
                    if (loginResult != null && loginResult.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new TaggedValue<>(41));
                            getView().onLogin();
                        }
                    }
                }, throwable -> {
                    getView().onLoginError(throwable);
                });
    }

    public void loginWx(String code) {
        getModel().loginWx(code)
                .compose(bindToLifecycle())
                .subscribe(loginResult -> {
                    // Same rule as loginQq: only a non-empty token leads to any view call on the
                    // success path.
                    if (loginResult != null && loginResult.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new TaggedValue<>(41));
                            getView().onLogin();
                        }
                    }
                }, throwable -> {
                    getView().onLoginError(throwable);
                });
    }
}
