/*
 * Bottom dialog offering save and cancel actions; save notifies the listener given to the
 * constructor, and either button closes the dialog.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

public class ImageDialog extends BaseBottomDialog {
    public ImageDialog(Context context, OnCommonListener onCommonListener) {
        super(context);
        this.onCommonListener=onCommonListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
    }

    @Override
    public void intView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @OnClick({R2.id.tv_save, R2.id.tv_cancel})
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss is called; with a null listener, save just dismisses.
        if (id == R.id.tv_save) {
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
