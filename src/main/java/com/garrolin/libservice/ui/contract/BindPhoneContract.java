/*
 * Declares what the phone-binding screen and its model exchange. The model returns an Observable
 * of NullResult for requesting a code and for binding the phone with that code, and the view gets
 * a success or a Throwable callback for each of the two steps.
 */
package com.garrolin.libservice.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface BindPhoneContract {

    interface IView extends IBaseView {
        //验证码
        void onCode();

        //验证码请求失败
        void onCodeError(Throwable e);

        //绑定成功
        void onBindSucc();

        //绑定失败
        void onBindError(Throwable e);
    }

    interface IModel extends IBaseModel {
        //获取验证码
        Observable<NullResult> getCode(String phone, String type);

        //绑定手机
        Observable<NullResult> bindPhone(String phone, String code);
    }

}
