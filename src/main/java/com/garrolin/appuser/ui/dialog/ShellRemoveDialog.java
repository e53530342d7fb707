/*
 * Centred confirmation dialog for removing books from the shelf. Either button closes it and then
 * calls onShelfRemove on confirm or onShelfDismiss on cancel.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

/**
 * 移出书架的确认框
 */
public class ShellRemoveDialog extends BaseCenterDialog {
    private final OnShelfRemoveListener listener;

    public ShellRemoveDialog(Context context, OnShelfRemoveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_shelf_remove;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    private void onClick(View view) {
        // Closing comes first in both branches, so the listener never runs with the dialog still
        // open.
        dismiss();
        if (view.getId() == R.id.tv_confirm) {
            listener.onShelfRemove();
        } else {
            // Any view other than confirm, i.e. the cancel button, reports a dismissal.
            listener.onShelfDismiss();
        }
    }

    public interface OnShelfRemoveListener {
        void onShelfDismiss();

        void onShelfRemove();
    }
}
