/*
 * Bottom confirmation dialog built from a prompt and confirm/cancel labels given to the
 * constructor. The strings are kept in fields so initView can put them into the layout once it
 * exists. initListener then wires both buttons to dismiss the dialog and notify the optional
 * listener.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;

/**
 * 底部确认框：一行提示，一个确认按钮和一个取消按钮
 */
public class CommonBottomDialog extends BaseBottomDialog {

    private final String mTitle;
    private final String mConfirm;
    private final String mCancel;

    public CommonBottomDialog(@NonNull Context context, String title, String confirm, String cancel, OnCommonListener listener) {
        super(context);
        mTitle = title;
        mConfirm = confirm;
        mCancel = cancel;
        // onCommonListener is inherited and may be null, which both click handlers check before
        // calling it.
        onCommonListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_bottom;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_confirm)).setText(mConfirm);
        ((TextView) findViewById(R.id.tv_cancel)).setText(mCancel);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so a listener that opens another dialog
            // or closes the screen finds this one already gone.
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        });
    }

    @Override
    public void initData() {
    }
}
