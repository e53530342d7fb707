/*
 * Shows a bottom dialog with two text options and a cancel button. The option texts and the
 * highlight flag come from the constructor and are applied in initView. Tapping an option reports
 * its view id through onCommonClickListener, tapping cancel calls onCommonListener.onCancel, and
 * each of the three taps always dismisses the dialog.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonSelectDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    private String optionText;
    private String otherText;
    private boolean highlightOther;

    public CommonSelectDialog(@NonNull Context context, String optionText, String otherText, boolean highlightOther, OnCommonClickListener listener) {
        super(context);
        this.optionText = optionText;
        this.otherText = otherText;
        this.highlightOther = highlightOther;
        // onCommonClickListener and onCommonListener are inherited fields. Only the click listener
        // is set here, so cancel notifies whatever onCommonListener already holds.
        this.onCommonClickListener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvOption.setText(optionText);
        tvOther.setText(otherText);
        // Without highlightOther, the second option keeps the layout's text color.
        if (highlightOther)
            tvOther.setTextColor(ContextCompat.getColor(getContext(),R.color.text_style));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_select;
    }

    @OnClick({R2.id.tv_option, R2.id.tv_cancel,R2.id.tv_other})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_option) {
            // The listener receives the R id of the tapped view, so callers tell the two options
            // apart by comparing it with R.id.tv_option and R.id.tv_other.
            if (onCommonClickListener != null)
                onCommonClickListener.onClick(R.id.tv_option);
            dismiss();
        } else if (i == R.id.tv_other) {
            if (onCommonClickListener != null)
                onCommonClickListener.onClick(R.id.tv_other);
            dismiss();
        } else if (i == R.id.tv_cancel) {
            if (onCommonListener != null)
                onCommonListener.onCancel();
            dismiss();
        }
    }

}
