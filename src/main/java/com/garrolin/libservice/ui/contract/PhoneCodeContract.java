/*
 * Declares the phone-code login flow. The model requests a code for a phone and a type as an
 * Observable of NullResult, and loginPhone takes the phone and a code for an Observable of
 * LoginResult. The view has success and Throwable callbacks for each of these two requests.
 */
package com.garrolin.libservice.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface PhoneCodeContract {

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

        //手机登录
        Observable<LoginResult> loginPhone(String phone, String code);
    }

}
