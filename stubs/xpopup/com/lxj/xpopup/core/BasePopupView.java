/*
 * Stand-in for XPopup's BasePopupView (not served by any registry): the popup content is this
 * FrameLayout, shown in a FullScreenDialog; a touch outside the content or Back dismisses it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    private FullScreenDialog dialog;
    private boolean created;
    private boolean showing;
    private boolean shadowBg = true;
    private boolean touchOutside = true;
    private boolean backPressed = true;
    private boolean destroyOnDismiss;
    private SimpleCallback callback;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setup(boolean shadowBg, boolean touchOutside, boolean backPressed, boolean destroyOnDismiss, SimpleCallback callback) {
        this.shadowBg = shadowBg;
        this.touchOutside = touchOutside;
        this.backPressed = backPressed;
        this.destroyOnDismiss = destroyOnDismiss;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the full-screen frame. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Inflates the implementation layout into this view. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            params.gravity = getContentGravity();
            addView(content, params);
        }
    }

    protected void initPopupContent() {
        if (getChildCount() == 0) {
            addInnerContent();
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /**
     * Showing and dismissing here happen at once, with no animation, and onShow, onDismiss and the
     * callback run straight away. XPopup first plays the show or dismiss animation.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            setBackgroundColor(shadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new FullScreenDialog(getContext(), this, backPressed);
        }
        dialog.show();
        showing = true;
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dialog.dismiss();
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (destroyOnDismiss) {
            dialog = null;
            removeAllViews();
            created = false;
            onDestroy();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && touchOutside && !onContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean onContent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                    && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                return true;
            }
        }
        return false;
    }
}
