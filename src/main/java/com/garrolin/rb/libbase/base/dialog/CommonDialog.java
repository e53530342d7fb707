/*
 * Confirm-or-cancel dialog on the centered base: it picks a day or night layout, fills title,
 * content and optional button captions in intView, and routes the two button taps to the listener
 * given at construction. Click wiring comes from the ButterKnife @OnClick annotation rather than
 * initListener, which stays empty.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.R2;

public class CommonDialog extends BaseCenterDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_yes)
    TextView tvConfirm;
    /**
     * Typed as this class's own OnCommonListener, which hides the base class's interface of the
     * same name; the inherited protected field is not set by these constructors.
     */
    private OnCommonListener onCommonListener;
    private String title;
    private String content;
    private boolean isNight;
    private String cancelText;
    private String confirmText;

    public CommonDialog(Context context, String title, String content, OnCommonListener onCommonListener, boolean isNight) {
        super(context);
        this.onCommonListener = onCommonListener;
        this.title = title;
        this.content = content;
        this.isNight = isNight;
    }

    /**
     * Unlike the first constructor, this one also sets button captions; with the first, cancelText
     * and confirmText stay null and the layout's own captions remain.
     */
    public CommonDialog(Context context, String title, String content, String cancelText, String confirmText, boolean isNight, OnCommonListener onCommonListener) {
        super(context);
        this.onCommonListener = onCommonListener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isNight = isNight;
    }

    @Override
    public int getLayoutId() {
        return isNight ? R.layout.dialog_common_night : R.layout.dialog_common;
    }

    @Override
    public void intView() {
        // An empty or null title or content hides its view with GONE rather than showing blank
        // text, while empty captions leave the layout's text as it is.
        if (TextUtils.isEmpty(title))
            tvTitle.setVisibility(GONE);
        else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content))
            tvContent.setVisibility(GONE);
        else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText))
            tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText))
            tvConfirm.setText(confirmText);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_yes})
    public void onClick(View view) {
        int id = view.getId();
        // The annotation needs the constant R2 ids, but the runtime check uses R ids, which are
        // the values the views actually carry; the listener is called before dismiss.
        if (id == R.id.tv_cancel) {
            if (onCommonListener != null) {
                onCommonListener.onCancel();
                dismiss();
            }
        } else if (id == R.id.tv_yes) {
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
                dismiss();
            }
        }

    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
