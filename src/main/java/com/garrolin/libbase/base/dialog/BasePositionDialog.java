package com.garrolin.libbase.base.dialog;

import android.content.Context;

/**
 * The positioned dialog base of {@link com.garrolin.rb.libbase.base.dialog.BasePositionDialog},
 * whose view step the new modules name initViews.
 */
public abstract class BasePositionDialog extends com.garrolin.rb.libbase.base.dialog.BasePositionDialog {

    public BasePositionDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    protected abstract void initViews();

    @Override
    protected void intView() {
        initViews();
    }
}
