/*
 * Declares the login screen's view and model. The model requests a code as an Observable of
 * NullResult, or signs in through loginWx or loginQQ as an Observable of LoginResult. The view has
 * separate success and Throwable callbacks for the code step and the sign-in step, so each failure
 * can be reported on its own.
 */
package com.garrolin.libservice.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {

    interface IView extends IBaseView {
        //验证码
        void onCode();

        //验证码请求失败
        void onCodeError(Throwable e);

        //登录成功
        void onLogin();

        //登录失败
        void onLoginError(Throwable e);
    }

    interface IModel extends IBaseModel {
        //获取验证码
        Observable<NullResult> getCode(String phone, String type);

        //微信登录
        Observable<LoginResult> loginWx(String code);

        //QQ登录
        Observable<LoginResult> loginQQ(String accessToken);
    }

}
