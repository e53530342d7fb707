/*
 * Shows a centered dialog with a title, a message and two buttons whose labels come from the
 * constructor. initView sets all four texts. The left button maps to onCancel and the right button
 * to onConfirm of the inherited onCommonListener, and both dismiss the dialog whether or not a
 * listener is set.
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

public class CuteOptionDialog extends BaseCenterDialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    private String title;
    private String content;
    private String leftText;
    private String rightText;

    /**
     * leftText and rightText become the button labels. The left side always reports onCancel and
     * the right side onConfirm, so callers should pass the cancel-like text as leftText.
     */
    public CuteOptionDialog(@NonNull Context context, String title, String content, String leftText, String rightText, OnCommonListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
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
        // A null text leaves its view empty rather than keeping the layout's default.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cute_option;
    }

    @OnClick({R2.id.tv_left, R2.id.tv_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            if (onCommonListener != null)
                onCommonListener.onCancel();
            dismiss();
        } else if (id == R.id.tv_right) {
            if (onCommonListener != null)
                onCommonListener.onConfirm();
            dismiss();
        }
    }
}
