package com.garrolin.libbase.base.dialog;

import android.content.Context;

/**
 * The bottom dialog base of {@link com.garrolin.rb.libbase.base.dialog.BaseBottomDialog}, whose view step
 * the new modules name initView.
 */
public abstract class BaseBottomDialog extends com.garrolin.rb.libbase.base.dialog.BaseBottomDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public abstract void initView();

    @Override
    public void intView() {
        initView();
    }
}
