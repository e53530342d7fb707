/*
 * Centered dialog whose send button parses the trimmed input and hands it to the OnNumListener
 * given at construction, but only when it is a positive int; the dialog closes on every tap.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;

/**
 * Centered dialog for the gift count, opened from the count text in GiftDialog. The count typed
 * goes back to GiftDialog.
 */
public class GiftNumDialog extends BaseCenterDialog {
    @BindView(R2.id.etNum)
    EditText etNum;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    private final OnNumListener listener;

    public GiftNumDialog(Context context, OnNumListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_gift_num;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvSend.setOnClickListener(v -> {
            try {
                // Empty text, non-digits or values beyond int range throw and are dropped. For
                // example, " 12 " yields 12, while "abc" yields nothing.
                int num = Integer.parseInt(etNum.getText().toString().trim());
                // Zero and negatives parse fine but are skipped here. For example, "-3" never
                // reaches the listener.
                if (num > 0) {
                    listener.onNum(num);
                }
            } catch (NumberFormatException ignored) {
            }
            // Dismisses whether or not a number was delivered.
            dismiss();
        });
    }

    public interface OnNumListener {
        void onNum(int num);
    }
}
