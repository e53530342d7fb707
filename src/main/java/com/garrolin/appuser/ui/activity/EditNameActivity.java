/*
 * Nickname editing screen reached through the /user/edit/name route. It shows the current name as
 * a hint, saves the trimmed input through the presenter's updateUser2 and closes once the
 * presenter reports success.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.EditInfoPresenter;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.LimitEditText;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/user/edit/name")
public class EditNameActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView, CancelAdapt {
    @BindView(R2.id.etName)
    LimitEditText etName;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    /**
     * Filled by ARouter injection from the "name" extra, so it may be null or empty.
     */
    @Autowired
    String name;

    @Override
    protected void initData() {
        super.initData();
        // Set as a hint rather than text, so the field starts empty and saving without typing is
        // rejected below.
        if (!TextUtils.isEmpty(name)) {
            etName.setHint(name);
        }
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R2.id.tv_save, R2.id.iv_edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            String nickName = etName.getEditableText().toString();
            // Blank or whitespace-only input returns without sending a request or showing the
            // loading indicator.
            if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
                return;
            }
            showLoading();
            // Only the third argument carries the new nickname; the others are null or -1.
            getPresenter().updateUser2(null, -1, nickName.trim(), null, null, -1);
        } else if (id == R.id.iv_edit) {
            etName.setText("");
        }
    }

    @Override
    public void onEditSucc() {
        dismissLoading();
        finish();
    }

    @Override
    public void onEditFailed(String msg) {
        // A failure only hides the loading indicator. The screen stays open with the typed text,
        // and no message is shown.
        dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_name;
    }

}
