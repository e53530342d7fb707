/*
 * Shows a bottom dialog with a save action and a cancel action and no changing content. Save calls
 * onConfirm on the inherited onCommonListener when it is set. Cancel only dismisses, without
 * telling the listener, and both actions close the dialog.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class ImageDialog extends BaseBottomDialog {
    public ImageDialog(@NonNull Context context, OnCommonListener listener) {
        super(context);
        this.onCommonListener = listener;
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
        return R.layout.dialog_image;
    }

    @OnClick({R2.id.tv_save, R2.id.tv_cancel})
    public void onClick(View view) {
        int i = view.getId();
        // The ids here come from R while the annotation uses R2, because annotation values must be
        // constants.
        if (i == R.id.tv_save) {
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            dismiss();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        }
    }
}
