package com.garrolin.libbase.base.dialog;

import android.content.Context;

/**
 * The center dialog base of {@link com.garrolin.rb.libbase.base.dialog.BaseCenterDialog}, whose view step
 * the new modules name initView.
 */
public abstract class BaseCenterDialog extends com.garrolin.rb.libbase.base.dialog.BaseCenterDialog {

    public BaseCenterDialog(Context context) {
        super(context);
    }

    public abstract void initView();

    @Override
    public void intView() {
        initView();
    }
}
