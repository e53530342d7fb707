/*
 * Stand-in for XPopup's FullScreenDialog (not served by any registry): a dialog whose window
 * fills the screen and holds one popup view.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Hosts one popup view, detached from any earlier parent, in an untitled, transparent, full-screen
 * dialog; back dismisses the popup only if backPressed is set.
 */
public class FullScreenDialog extends Dialog {
    private final BasePopupView popupView;
    private final boolean backPressed;

    public FullScreenDialog(Context context, BasePopupView popupView, boolean backPressed) {
        super(context);
        this.popupView = popupView;
        this.backPressed = backPressed;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        setContentView(popupView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressed) {
            popupView.dismiss();
        }
    }
}
