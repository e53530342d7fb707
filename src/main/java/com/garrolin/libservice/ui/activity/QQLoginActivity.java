/*
 * Runs a QQ login through the Tencent SDK, posts the resulting access token on the EventBus as a
 * TaggedValue tagged 38, and closes. The SDK's answer returns through onActivityResult, which
 * hands it to this class's IUiListener callbacks. An error shows a toast and closes the screen
 * without posting anything, and a cancellation closes it the same way.
 */
package com.garrolin.libservice.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/service/login_qq")
public class QQLoginActivity extends BaseActivity implements IUiListener {
    @Override
    protected void initComponents() {
        super.initComponents();
        // Resets the status bar to a transparent colour with dark icons.
        ImmersionBar.with(this).reset().statusBarColor(R.color.color_trans).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_qq;
    }

    @Override
    protected void initViews() {
        // Login starts only when there is no valid session. With a valid session the current
        // token is handed over and the activity closes.
        if (!ThirdPartySdkManager.getInstance().getTencent().isSessionValid()) {
            ThirdPartySdkManager.getInstance().getTencent().login(this, "all", this);
        } else {
            EventBus.getDefault().post(new TaggedValue<>(38, ThirdPartySdkManager.getInstance().getTencent().getAccessToken()));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 11101: request code of the QQ login screen
        if (requestCode == 11101) {
            // Lets the SDK parse the result and call onComplete, onError or onCancel on this
            // listener.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        // Other request codes still reach the base class unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onComplete(Object o) {
        // The cast assumes the SDK passes a JSONObject here.
        JSONObject json = (JSONObject) o;
        try {
            // getString throws JSONException when access_token is absent. The empty catch then
            // leaves the activity open and posts nothing.
            String accessToken = json.getString("access_token");
            EventBus.getDefault().post(new TaggedValue<>(38, accessToken));
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.showShort(e.errorMessage);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onWarning(int i) {

    }
}
