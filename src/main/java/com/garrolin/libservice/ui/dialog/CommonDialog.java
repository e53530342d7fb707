/*
 * Shows a centered dialog with an optional title and message and a cancel and a confirm button, in
 * a day or night layout. The constructor arguments are kept in fields. getLayoutId picks the
 * layout from nightMode, and initView copies the texts into the bound views. A button click
 * reports to OnCommonListener and then closes the dialog.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

public class CommonDialog extends BaseCenterDialog {
    /**
     * The annotations use R2 ids because annotation values must be constants, while onClick
     * compares against R ids at run time.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvConfirm;

    private String content;
    private String title;
    private String confirmText;
    private String cancelText;
    private OnCommonListener listener;
    private boolean nightMode;


    /**
     * Leaves cancelText and confirmText null, so initView keeps the button labels from the layout.
     */
    public CommonDialog(@NonNull Context context, String title, String content, OnCommonListener listener,boolean nightMode) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.nightMode = nightMode;
    }

    public CommonDialog(@NonNull Context context, String title, String content, String cancel, String confirm, boolean nightMode, OnCommonListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.cancelText = cancel;
        this.confirmText = confirm;
        this.nightMode = nightMode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // A null or empty title hides its view instead of leaving a blank gap; the content below
        // is handled the same way.
        if (TextUtils.isEmpty(title))
            tvTitle.setVisibility(View.GONE);
        else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content))
            tvContent.setVisibility(View.GONE);
        else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // A button label is replaced only when a non-empty text was given.
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
    }

    @Override
    public int getLayoutId() {
        if (nightMode) return R.layout.dialog_common_night;
        return R.layout.dialog_common;
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_yes})
    public void onClick(View view) {
        int id = view.getId();
        // With a null listener a click neither notifies anyone nor dismisses the dialog. Otherwise
        // the listener runs before the dialog closes.
        if (id == R.id.tv_cancel && listener != null) {
            listener.onCancel();
            dismiss();
        } else if (id == R.id.tv_yes && listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
