/*
 * Base for centered XPopup dialogs with the same setup as the bottom variant: the subclass's
 * layout is inflated, ButterKnife binds its views, and intView, initListener and initData then run
 * in that order. Subclasses may set onCommonListener to report cancel or confirm.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;

public abstract class BaseCenterDialog extends CenterPopupView {
    protected OnCommonListener onCommonListener;

    public BaseCenterDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void intView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        intView();
        initListener();
        initData();
    }

    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
}
