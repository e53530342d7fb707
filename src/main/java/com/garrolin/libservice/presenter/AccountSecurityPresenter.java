/*
 * Presenter for the account and security screen that loads the user's linked third-party accounts
 * and binds WeChat or QQ through UserService. Each call shows a loading dialog, tags its
 * subscription on the view so it can be cancelled, and hides the dialog on both outcomes. When
 * ClearTokenUtils returns 3, the saved token is cleared and the login route opens. A code of "200"
 * counts as success, and any other code shows the server message.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.AccountSecurityIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 账号与安全
 *
 */
public class AccountSecurityPresenter extends BasePresenter<AccountSecurityIView> {

    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;

    public AccountSecurityPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }



    /**
     * Fetches the other accounts linked to the user. The view gets UserOtherAccountReturn on code
     * "200", and UserOtherAccountOnerrowReturn on any other code or on a request error.
     */
    public void UserOtherAccount() {
        progressBar.showLoading();
        userService.UserOtherAccount()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("UserOtherAccount", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // The code is passed as a string to cleanToken. When it returns 3, the token
                    // is blanked and login opens, but the code check below still runs, so the view
                    // also gets a success or error callback.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.UserOtherAccountReturn(bean);
                    } else {
                        mView.UserOtherAccountOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.UserOtherAccountOnerrowReturn();
                    // Disposes the subscription that was registered under the same tag in
                    // doOnSubscribe.
                    mView.cancelRequest("UserOtherAccount");
                });
    }

    /**
     * Sends the authorization code as the JSON field code to bind a WeChat account. Success
     * reaches the view as BindWecatReturn, while a code other than "200" only shows the server
     * message.
     */
    public  void     bindWechat  (String code) {
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        RequestBody requestBdy = MapToJsonUtil.MapToJson(map);
        userService.bindWechat(requestBdy)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BindPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.BindWecatReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    // On failure a toast is shown and the request is cancelled; no error callback
                    // reaches the view.
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.cancelRequest("BindPhone");
                });
    }

    /**
     * Binds QQ by sending openId under the JSON key accessToken. On code "200" it reports through
     * the same BindWecatReturn callback as the WeChat binding; errors only show a toast and cancel
     * the bindQq tag.
     */
    public void bindQq(String openId) {
        progressBar.showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("accessToken",openId);
        RequestBody requestBdy = MapToJsonUtil.MapToJson(map);
        userService.bindQq(requestBdy)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("bindQq", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // Unlike UserOtherAccount, no toast is shown when the token is cleared here;
                    // the server message appears only through the else branch below.
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.BindWecatReturn(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.cancelRequest("bindQq");
                });
    }
}
