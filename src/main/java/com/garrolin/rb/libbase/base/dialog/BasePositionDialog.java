/*
 * Base for XPopup popups placed at a position: the subclass gives a layout and an intView hook,
 * and a click listener passed at construction is kept for subclasses to report child clicks.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.PositionPopupView;
import com.garrolin.rb.libbase.R;

public abstract class BasePositionDialog extends PositionPopupView {
    protected OnItemClickListener onItemClickListener;

    public BasePositionDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract int getLayoutId();

    protected abstract void intView();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ButterKnife.bind(this);
        // The layout need not contain dialog_content; when it does, tapping it closes the popup.
        if (findViewById(R.id.dialog_content) != null)
            findViewById(R.id.dialog_content).setOnClickListener(view -> dismiss());
        intView();
    }

    public interface OnItemClickListener {
        void onChildClick(int id);
    }
}
