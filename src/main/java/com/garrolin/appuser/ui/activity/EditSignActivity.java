/*
 * Edits the user's signature: the current one from the "sign" extra is shown as a hint, and save
 * sends the trimmed text through EditInfoPresenter. Success closes the screen. Failure only hides
 * the loading indicator and keeps the screen open.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.presenter.EditInfoPresenter;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;

/**
 * 个性签名编辑，"sign" 为当前签名，作为输入提示显示
 */
@Route(path = "/user/edit/sign")
public class EditSignActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView {
    @Autowired
    String sign;
    private EditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_sign;
    }

    @Override
    protected void initViews() {
        etSign = findViewById(R.id.et_sign);
        if (!TextUtils.isEmpty(sign)) {
            etSign.setHint(sign);
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Empty or whitespace-only input is ignored, so nothing is sent unless the user typed
        // text.
        String notes = etSign.getEditableText().toString().trim();
        if (TextUtils.isEmpty(notes)) {
            return;
        }
        showLoading();
        // Only notes is given a value; the nulls and -1s fill the other parameters of updateUser2.
        getPresenter().updateUser2(null, -1, null, notes, null, -1);
    }

    @Override
    public void onEditSucc() {
        dismissLoading();
        finish();
    }

    @Override
    public void onEditFailed(String message) {
        dismissLoading();
    }
}
