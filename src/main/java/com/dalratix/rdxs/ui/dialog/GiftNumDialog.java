package com.dalratix.rdxs.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.LimitEditText;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;

/**
 * Centered dialog for the gift count, opened from the count text in GiftDialog. It adds no
 * behaviour beyond its layout.
 */
public class GiftNumDialog extends BaseCenterDialog {
    @BindView(R.id.etNum)
    LimitEditText etNum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private int mIndex = 0;

    public GiftNumDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_num;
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

}
