/*
 * Lets a user log in with a phone number: requestCode asks the model for a code, and loginPhone
 * sends the phone and that code. A login result with a non-empty token is stored in UserPrefs,
 * announced with a TaggedValue event on the default EventBus, and passed to the view as onLogin.
 */
package com.garrolin.libservice.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.mvp.model.PhoneCodeModel;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PhoneCodePresenter extends BasePresenter<PhoneCodeContract.IView, PhoneCodeContract.IModel> {

    public PhoneCodePresenter(PhoneCodeContract.IView iView) {
        this(iView, new PhoneCodeModel());
    }

    public PhoneCodePresenter(PhoneCodeContract.IView iView, PhoneCodeContract.IModel iModel) {
        super(iView, iModel);
    }

    public void requestCode(String phone) {
        // Errors from the code request go to onCodeError; success carries no payload.
        getModel().getCode(phone, "1")
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, throwable -> {
                    getView().onCodeError(throwable);
                });
    }

    public void loginPhone(String phone, String code) {
        getModel().loginPhone(phone, code)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Throwable {
                        // If the result or its user info is null, or the token is empty, no view
                        // method runs, since only request errors reach onLoginError.
                        if (loginResult != null && loginResult.getUserInfo() != null) {
                            if (!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                                UserPrefs.getInstance().setToken(loginResult.getUserInfo().getToken());
                                EventBus.getDefault().post(new TaggedValue<>(41));
                                getView().onLogin();
                            }
                        }
                    }
                }, throwable -> {
                    getView().onLoginError(throwable);
                });
    }
}
