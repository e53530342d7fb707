/*
 * Presenter for the login page's password flows: sending an SMS verification code and resetting a
 * forgotten password through UserService. Unlike the other presenters, it treats code 10000 as
 * success and has no token-expiry handling. SendCode checks the phone locally and asks the view to
 * start a 60-second countdown before any request is made. ForgetPswd takes the phone, code and new
 * password, and shows a loading dialog while it runs.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.ForgetIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.Validator;

/**
 * 登陆页密码相关
 *
 */
public class ForgetPresenter extends BasePresenter<ForgetIView> {

    private final ProgressLoading progressBar;
    private final Context mcontext;
    private final YbTokenService TokenService;
    UserService userService;

    public ForgetPresenter(AppCompatActivity context) {
        this.mcontext = context;
        userService = new userImpl();
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void SendCode(String phone) {
        // The && stops early, so an invalid phone shows a toast and skips countingDown. The
        // request is sent only if countingDown(60) also returns true, and the unbraced if covers
        // the whole chain.
        if (validatePhone(phone)&&mView.countingDown(60))
            userService.SendCode(phone)
                    .compose(new BaseResponseTransformer<>())
                    .doOnSubscribe(disposable -> mView.setRequestTag("SendCode", disposable))
                    .subscribe(bean -> {
                        if (bean.getCode() == 10000) {
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            // A code other than 10000 ends the countdown early through countEnd,
                            // passing the server message.
                            mView.countEnd(bean.getMsg());
                        }
                    }, throwable -> {
                        mView.countEnd("请求失败");
                        mView.cancelRequest("SendCode");
                    });
    }

    /**
     * 忘记密码
     */
    public void ForgetPswd(String phone, String code, String password) {
        progressBar.showLoading();
        userService.ForgetPswd(phone, code, password)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ForgetPswd", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // There is no countdown here. Success hands the whole bean to
                    // ForgetPswdReturn, and other codes only show a toast.
                    if (bean.getCode() == 10000) {
                        mView.ForgetPswdReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.cancelRequest("ForgetPswd");
                });
    }

    /**
     * 校验手机号，不合法时提示
     *
     * @param phone
     * @return
     */
    private boolean validatePhone(String phone) {
        // checkPhone returns an error message for a bad number and null for a valid one.
        String msg = Validator.checkPhone(phone);
        if (msg != null) {
            ToastUtils.showShort(msg);
            return false;
        }
        return true;
    }
}
