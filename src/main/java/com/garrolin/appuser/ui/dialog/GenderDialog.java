/*
 * Bottom sheet for choosing a gender. initView uses the current value passed in to highlight one
 * option: "1" marks tvOption, "2" marks tvOther, and any other value marks the third option. Taps
 * on the three options report the clicked view id to onCommonClickListener and then close the
 * dialog. Cancel instead calls onCancel on onCommonListener and closes.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

public class GenderDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_option)
    TextView tvOption;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_option_third)
    TextView tvOptionThird;

    /**
     * Current value as passed by the caller, read only by initView.
     */
    private String mSex;

    public GenderDialog(Context context, String sex, OnCommonClickListener onCommonClickListener) {
        super(context);
        // Fills the listener field held by the base dialog; no setter is used.
        this.onCommonClickListener = onCommonClickListener;
        mSex = sex;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // TextUtils.equals handles null, so a null or empty sex falls through to the last branch
        // and highlights the third option.
        if (TextUtils.equals(mSex, "1")){
            tvOption.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }else if (TextUtils.equals(mSex, "2")){
            tvOther.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }else {
            tvOptionThird.setTextColor(ContextCompat.getColor(getContext(), R.color.text_style));
        }

    }

    @OnClick({R2.id.tv_option, R2.id.tv_other, R2.id.tv_cancel, R2.id.tv_option_third})
    public void onClick(View view) {
        // The id passed on is the tapped option's resource id, so callers compare it against R.id
        // values.
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel goes to a different listener field than the option taps, and the dialog
                // dismisses even when that field is null.
                if (onCommonListener != null) {
                    onCommonListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_option:
                if (onCommonClickListener != null) {
                    onCommonClickListener.onClick(R.id.tv_option);
                }
                dismiss();
                break;
            case R.id.tv_other:
                if (onCommonClickListener != null) {
                    onCommonClickListener.onClick(R.id.tv_other);
                }
                dismiss();
                break;
            case R.id.tv_option_third:
                if (onCommonClickListener != null) {
                    onCommonClickListener.onClick(R.id.tv_option_third);
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_gender;
    }
}
