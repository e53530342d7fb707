/*
 * Shows a centered dialog with a title, a message and one confirm button. The texts from the
 * constructor are set in initView. Tapping confirm calls onConfirm on the inherited
 * onCommonListener when it is set, and then dismisses the dialog.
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

public class CuteDialog extends BaseCenterDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private String title;
    private String content;

    public CuteDialog(@NonNull Context context, String title, String content, OnCommonListener listener) {
        super(context);
        this.title = title;
        this.content = content;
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
        // Unlike CommonDialog, an empty text does not hide its view here; it is shown as given.
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute;
    }

    @OnClick({R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // The dialog is dismissed even when no listener is set.
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            dismiss();
        }
    }
}
