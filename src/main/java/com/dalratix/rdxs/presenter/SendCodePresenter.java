/*
 * Drives phone-number login for a SendCodeLoginIView in two stages: sending an SMS code, then
 * logging in with it. LoginPhone and RBUserInfo form a chain. A successful login stores the
 * returned token in TokenManager and only then starts RBUserInfo, whose success saves the user in
 * UserManager and calls LoginPhoneReturn. A failure at either stage ends in
 * LoginPhoneOnerrowReturn. Request bodies are JSON built from a map by MapToJsonUtil, and each
 * request is registered with the view under a tag that its error handler cancels.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.SendCodeLoginIView;
import com.dalratix.rdxs.util.manager.UserManager;
import com.garrolin.libservice.service.bean.LoginPhoneBean;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SendCodePresenter extends BasePresenter<SendCodeLoginIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    UserService userService;
    YbTokenService TokenService;

    public SendCodePresenter(Context context) {//构造 初始化
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 发送验证码 1
     */
    public void LoginGetPhoneCode(String phone, String smsType) {
        // The view is handed 60 before the request is even sent, so this call happens whether or
        // not sending later fails; failures are reported separately through
        // wechatGetSmsSendOerrow.
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", smsType);
        // The body carries exactly two keys, phone and smsType, both as given by the caller.
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginGetPhoneCode(requestBody)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("LoginGetPhoneCode", d))
                .subscribe(responseEntity -> {
                    progressBar.hideLoading();
                    // The dialog is hidden before the token check, so it is already hidden when
                    // the login route opens.
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // Success only shows a toast and makes no view call, while a failure
                        // passes the server message to wechatGetSmsSendOerrow.
                        ToastUtils.showShort("验证码发送成功");
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.wechatGetSmsSendOerrow(responseEntity.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // A transport error passes a fixed message instead of a server one.
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });
    }

    /**
     * phone登录接口 2
     */
    public void LoginPhone(String phone, String phoneCode) {
        progressBar.showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("phoneCode", phoneCode);
        // The body pairs the phone number with the received code under the keys phone and
        // phoneCode.
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginPhone(requestBody)
                .compose(new BaseResponseTransformer<LoginPhoneBean>())
                .doOnSubscribe(d -> mView.setRequestTag("LoginPhone", d))
                .subscribe(responseEntity -> {
                    progressBar.hideLoading();
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // The token is stored first and RBUserInfo starts only afterwards.
                        // RBUserInfo takes no arguments and is the step that reports a successful
                        // login to the view.
                        TokenManager.getInstance().setToken(responseEntity.getData().getUserInfo().getToken());
                        RBUserInfo();    //获取用户信息
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.LoginPhoneOnerrowReturn();
                    mView.cancelRequest("LoginPhone");
                });
    }

    /**
     * 获取用户信息 3
     */
    public void RBUserInfo() {
        // The dialog is shown again because LoginPhone hid it on receiving the login response.
        progressBar.showLoading();
        // This request goes through applyScheduler() instead of BaseResponseTransformer, and its
        // code is an integer, hence String.valueOf for cleanToken and the == 200 check below.
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(d -> mView.setRequestTag("RBUserInfo", d))
                .subscribe(resultData -> {
                    progressBar.hideLoading();
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, String.valueOf(resultData.getCode()), resultData.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        // This handler also toasts the message before clearing the token.
                        ToastUtils.showShort(resultData.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (resultData.getCode() == 200) {
                        //用户信息保存
                        UserManager.getInstance().setUser(resultData.getData().getCmUser());
                        // UserManager already holds the user by the time LoginPhoneReturn is
                        // called.
                        mView.LoginPhoneReturn(resultData);
                    } else {
                        ToastUtils.showShort(resultData.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // Transport errors show a fixed toast and report the same
                    // LoginPhoneOnerrowReturn used for login failures.
                    ToastUtils.showShort("网络繁忙");
                    mView.LoginPhoneOnerrowReturn();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });
    }

}
