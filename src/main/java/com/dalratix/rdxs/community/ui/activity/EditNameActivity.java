package com.dalratix.rdxs.community.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.ui.contract.EditInfoContract;
import com.dalratix.rdxs.community.ui.presenter.EditInfoPresenter;
import com.dalratix.rdxs.component.LimitEditText;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Nickname editor opened through ARouter with the "name" extra. The current name is only a hint,
 * so the field starts empty.
 */
public class EditNameActivity extends BasePresenterActivity<EditInfoPresenter> implements EditInfoContract.IView, CancelAdapt {
    @BindView(R.id.etName)
    LimitEditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @Autowired
    String name;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(name)) {
            etName.setHint(name);
        }
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.tv_save, R.id.iv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Empty or whitespace-only input does nothing. The saved value is trimmed, so "
                // Tom " is sent as "Tom".
                String nickName = etName.getEditableText().toString();
                if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
                    return;
                }
                // Loading stays shown until onEditSucc or onEditFailed. On success the screen
                // closes and EditActivity reloads in onResume.
                showLoading(true);
                getPresenter().editUser(null, -1, nickName.trim(), null, null, -1);
                break;
            case R.id.iv_edit:
                etName.setText("");
                break;
        }
    }

    @Override
    public void onEditSucc() {
        showLoading(false);
        finish();
    }

    @Override
    public void onEditFailed(String msg) {
        showLoading(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

}
