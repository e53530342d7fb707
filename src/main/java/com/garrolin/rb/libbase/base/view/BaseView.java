/*
 * A RelativeLayout base that inflates its layout and binds views with ButterKnife in the
 * constructor, then defers initView, initListener and initData to the first attach to a window.
 * mIsCreated makes that setup run once, even when the view is detached and attached again.
 */
package com.garrolin.rb.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseView extends RelativeLayout {

    protected final String TAG = getClass().getSimpleName();

    private boolean mIsCreated;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId is called from the constructor, before subclass fields are initialized, so
        // it should return a constant.
        inflate(getContext(), getLayoutId(), this);
        findView();
    }

    public final boolean isCreated() {
        return mIsCreated;
    }

    private void onCreate() {
        if (mIsCreated) {
            return;
        }
        mIsCreated = true;
        // Views are already bound by now, so the init methods may use them.
        initView();
        initListener();
        initData();
    }

    protected void findView() {
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCreate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 显示一个Toast消息
     */
    protected void showMessage(String message) {
        ToastUtils.showLong(message);
    }
}
