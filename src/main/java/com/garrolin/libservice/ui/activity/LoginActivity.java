/*
 * Phone-number login screen that can also start QQ and WeChat logins. The code button turns on at
 * exactly 11 characters; tapping it asks the presenter for an SMS code, and on success the code
 * entry screen opens with the number. QQ results arrive as a tagged event and WeChat results as an
 * event bus message, and each goes to the presenter. The screen closes after a login here, or when
 * another screen reports one.
 */
package com.garrolin.libservice.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.presenter.LoginPresenter;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.contract.LoginContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录：输入手机号获取验证码后进入验证码页；也可用QQ、微信登录
 */
@Route(path = RouterPath.loginPath)
public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.IView {
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_code)
    TextView tvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // Starts disabled because the field starts empty.
        updateCodeButton(false);
    }

    @Override
    protected void initData() {
        super.initData();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, not digits: 11 characters enable the button, while 10 or 12
                // disable it.
                updateCodeButton(s.length() == 11);
            }
        });
    }

    @OnClick({R2.id.iv_close, R2.id.tv_code, R2.id.iv_qq, R2.id.iv_wx})
    public void onClick(View view) {
        // The annotation needs R2 ids inside a library module, while the comparison at run time
        // uses R ids.
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_code) {
            // Sends the text as typed; only its length was checked.
            getPresenter().requestCode(etPhone.getEditableText().toString());
        } else if (id == R.id.iv_qq) {
            // QQ login runs on its own route; its token comes back here through event tag 38.
            ARouter.getInstance().build(RouterPath.loginQqPath).navigation();
        } else if (id == R.id.iv_wx) {
            SendAuth.Req req = new SendAuth.Req();
            // Requests snsapi_userinfo scope with state "login"; the reply arrives later in
            // onMessageEvent.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        }
    }

    private void updateCodeButton(boolean enable) {
        tvCode.setEnabled(enable);
        tvCode.setAlpha(enable ? 1 : 0.5f);
    }

    @Override
    public void onCode() {
        // Reads the field again when the reply comes, so the number passed on is whatever the
        // field holds at that moment.
        ARouter.getInstance().build(RouterPath.phoneCodePath)
                .withString("phone", etPhone.getEditableText().toString())
                .navigation();
    }

    @Override
    public void onCodeError(Throwable e) {
        // A failure only shows a toast; the user stays here and can retry.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onLogin() {
        finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        if (event.getTag() == 38) {
            // QQ 授权返回的 access_token
            getPresenter().loginQq((String) event.getValue());
        } else if (event.getTag() == 41) {
            // 其他页面已登录
            finish();
        }
    }

    /**
     * 微信授权返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // Only a successful auth reply goes on; a cancel, a denial or any other response type is
        // ignored, and the screen stays open.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getPresenter().loginWx(((SendAuth.Resp) resp).code);
        }
    }
}
