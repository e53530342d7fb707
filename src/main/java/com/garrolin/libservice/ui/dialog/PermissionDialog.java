/*
 * Shows a centered dialog with a single agree button. Tapping it calls onAgree on the listener
 * given to the constructor, when one is set, and then dismisses the dialog.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class PermissionDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    /**
     * A dialog-specific listener with one callback; the base class listeners are not used here.
     */
    private OnPermissionListener listener;

    public PermissionDialog(@NonNull Context context, OnPermissionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @OnClick({R2.id.tv_yes})
    public void onClick(View view) {
        // Only the agree view has a click binding, so no view in this class closes the dialog
        // without calling onAgree.
        int i = view.getId();
        if (i == R.id.tv_yes) {
            if (listener != null)
                listener.onAgree();
            dismiss();
        }
    }

    public interface OnPermissionListener {
        void onAgree();
    }

}
