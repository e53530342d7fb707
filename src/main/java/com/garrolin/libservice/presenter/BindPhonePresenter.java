/*
 * Drives a phone-binding screen: it asks the model for a verification code or to bind a number,
 * and reports each outcome to the view through a success or an error callback. On a successful
 * bind it also writes the new phone into the cached ThirdInfo before telling the view.
 */
package com.garrolin.libservice.presenter;

import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.mvp.model.BindPhoneModel;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.IView, BindPhoneContract.IModel> {

    public BindPhonePresenter(BindPhoneContract.IView iView) {
        this(iView, new BindPhoneModel());
    }

    public BindPhonePresenter(BindPhoneContract.IView iView, BindPhoneContract.IModel iModel) {
        super(iView, iModel);
    }

    public void bindPhone(String phone, String code) {
        getModel().bindPhone(phone, code)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    // Only an already cached ThirdInfo gets the new phone and is saved back; when
                    // none is cached the view is still told the bind succeeded.
                    ThirdInfo thirdInfo = UserInfoManager.getInstance().getThirdInfo();
                    if (thirdInfo != null) {
                        thirdInfo.setPhone(phone);
                        UserInfoManager.getInstance().saveThirdInfo(thirdInfo);
                    }
                    getView().onBindSucc();
                }, throwable -> {
                    getView().onBindError(throwable);
                });
    }

    public void getPhoneCode(String phone) {
        // Success carries no payload, so the view only learns that a code was sent.
        getModel().getCode(phone, "1")
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, throwable -> {
                    getView().onCodeError(throwable);
                });
    }
}
