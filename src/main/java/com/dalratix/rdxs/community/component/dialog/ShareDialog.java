/*
 * Bottom dialog that only supplies its layout resource; its view, listener and data hooks are all
 * empty, so it adds no behavior beyond showing that layout.
 */
package com.dalratix.rdxs.community.component.dialog;

import android.content.Context;

import com.dalratix.rdxs.R;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

public class ShareDialog extends BaseBottomDialog {
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void intView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
