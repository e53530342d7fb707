/*
 * Runs the one-key phone login: on start it opens the OneKeyAuth page, and on a success code it
 * hands the token to the presenter to check. Any other code, or a failed check, sends the user to
 * the phone login screen and closes this one; a passed check just closes it.
 */
package com.garrolin.libservice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.presenter.FastLoginPresenter;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.contract.FastContract;

import onekeyauth.OneKeyAuth;

/**
 * 一键登录：打开本机号码授权页，取得的 token 交给服务端校验；授权取消或失败时改用手机号登录
 */
@Route(path = RouterPath.loginFastPath)
public class FastLoginActivity extends BasePresenterActivity<FastLoginPresenter> implements FastContract.IView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_fast;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Only CODE_SUCCESS goes on to verification; a cancel or any other code falls back to
        // phone login.
        OneKeyAuth.openAuthPage(this, (code, token) -> {
            if (code == OneKeyAuth.CODE_SUCCESS) {
                getPresenter().verify(token);
            } else {
                toPhoneLogin();
            }
        });
    }

    private void toPhoneLogin() {
        ARouter.getInstance().build(RouterPath.loginPath).navigation();
        // Finishing here means Back from the phone login screen doesn't return to this one.
        finish();
    }

    @Override
    public void onLogin() {
        finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
        toPhoneLogin();
    }
}
