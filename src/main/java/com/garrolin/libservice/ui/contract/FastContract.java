/*
 * Declares a login view with only a success and a Throwable callback, and a model with three ways
 * to sign in: verify with a token, loginWx with a code and loginQQ with an access token, each
 * returning an Observable of LoginResult.
 */
package com.garrolin.libservice.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.result.LoginResult;

import io.reactivex.rxjava3.core.Observable;

public interface FastContract {

    interface IView extends IBaseView {
        //登录成功
        void onLogin();

        //登录失败
        void onLoginError(Throwable e);

    }

    interface IModel extends IBaseModel {
        //校验账号
        Observable<LoginResult> verify(String token);

        //微信登录
        Observable<LoginResult> loginWx(String code);

        //QQ登录
        Observable<LoginResult> loginQQ(String accessToken);
    }

}
