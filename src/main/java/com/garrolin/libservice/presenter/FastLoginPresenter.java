/*
 * Runs three login requests, by WeChat code, QQ code or a verify code, that all end the same way.
 * A result counts as a login only when it carries user info with a non-empty token; the token is
 * then stored in UserPrefs, a TaggedValue event is posted on the default EventBus and the view
 * gets onLogin. Anything else, including a null result, reaches onLoginError.
 */
package com.garrolin.libservice.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.mvp.model.FastLoginModel;
import com.garrolin.libservice.ui.contract.FastContract;

import org.greenrobot.eventbus.EventBus;

public class FastLoginPresenter extends BasePresenter<FastContract.IView, FastContract.IModel> {

    public FastLoginPresenter(FastContract.IView iView) {
        this(iView, new FastLoginModel());
    }

    public FastLoginPresenter(FastContract.IView iView, FastContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Sends the code to the model's WeChat login and applies the shared token rule to the result.
     */
    public void loginWx(String code) {
        getModel().loginWx(code)
                .compose(bindToLifecycle())
                .subscribe(loginResult -> {
                    // A result without user info or token is reported through onLoginError.
                    if (loginResult != null && loginResult.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            // The token is stored before the event is posted and before the view
                            // is told, so it is already in UserPrefs at both points.
                            UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new TaggedValue<>(41));
                            getView().onLogin();
                            // Returning here keeps the fallback error below from also firing after
                            // a successful login.
                            return;
                        }
                    }
                    // A null result, missing user info or an empty token each end here, reported
                    // as an IllegalStateException with a fixed message.
                    getView().onLoginError(new IllegalStateException("登录失败，请重试"));
                }, throwable -> {
                    // Request failures reach here; an empty result is reported above.
                    getView().onLoginError(throwable);
                });
    }

    /**
     * Mirrors loginWx step for step; only the model call differs.
     */
    public void loginQq(String code) {
        getModel().loginQQ(code)
                .compose(bindToLifecycle())
                .subscribe(loginResult -> {
                    // Same token rule as loginWx: no token means onLoginError.
                    if (loginResult != null && loginResult.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new TaggedValue<>(41));
                            getView().onLogin();
                            return;
                        }
                    }
                    getView().onLoginError(new IllegalStateException("登录失败，请重试"));
                }, throwable -> {
                    getView().onLoginError(throwable);
                });
    }

    /**
     * Same flow as the two social logins but through the model's verify request; a rejected
     * request comes through the second consumer.
     */
    public void verify(String code) {
        getModel().verify(code)
                .compose(bindToLifecycle())
                .subscribe(loginResult -> {
                    if (loginResult != null && loginResult.getUserInfo() != null) {
                        if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new TaggedValue<>(41));
                            getView().onLogin();
                            return;
                        }
                    }
                    getView().onLoginError(new IllegalStateException("登录失败，请重试"));
                }, throwable -> {
                    getView().onLoginError(throwable);
                });
    }

}
