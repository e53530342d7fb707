/*
 * Every overload funnels into the four-argument showDialog, which builds an XPopup with the
 * destroy flag and an optional callback, then shows the given view and returns it so the caller
 * can dismiss it. Overloads without a flag pass false, so the view survives dismissal and can be
 * shown again. The confirm helpers build a new CommonDialog on each call and pass true, because
 * that dialog is never reused. Names such as Center, Bottom or Popup only select argument sets,
 * not placement.
 */
package com.garrolin.libservice.popup.helper;

import android.content.Context;

import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 弹窗显示助手。destroyOnDismiss为true时弹窗关闭后即销毁，会再次显示的弹窗传false。
 */
public class DialogHelper {

    /**
     * Kept after dismissal, with no callback. This is the same as the two-argument showDialog.
     */
    public static BasePopupView show(Context context, BasePopupView popupView) {
        return showDialog(context, false, popupView, null);
    }

    public static BasePopupView showDialog(Context context, BasePopupView popupView) {
        return showDialog(context, false, popupView, null);
    }

    public static BasePopupView showDialog(Context context, boolean destroyOnDismiss, BasePopupView popupView) {
        return showDialog(context, destroyOnDismiss, popupView, null);
    }

    /**
     * The central path. The callback may be null when the caller needs no lifecycle events. The
     * builder sets no position, so placement comes from the kind of popup view passed in.
     */
    public static BasePopupView showDialog(Context context, boolean destroyOnDismiss, BasePopupView popupView, SimpleCallback callback) {
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(destroyOnDismiss)
                .setPopupCallback(callback)
                .asCustom(popupView)
                .show();
    }

    /**
     * The same as the four-argument showDialog; only the name differs.
     */
    public static BasePopupView showDialogWithCallback(Context context, boolean destroyOnDismiss, BasePopupView popupView, SimpleCallback callback) {
        return showDialog(context, destroyOnDismiss, popupView, callback);
    }

    public static BasePopupView showDialogWithOption(Context context, boolean destroyOnDismiss, BasePopupView popupView) {
        return showDialog(context, destroyOnDismiss, popupView, null);
    }

    /**
     * Passes the same arguments as show, so centring depends on the view's own type.
     */
    public static BasePopupView showCenter(Context context, BasePopupView popupView) {
        return showDialog(context, false, popupView, null);
    }

    /**
     * Like showCenter: bottom placement comes from the view, not from this call.
     */
    public static BasePopupView showBottom(Context context, BasePopupView popupView) {
        return showDialog(context, false, popupView, null);
    }

    public static BasePopupView showBottomDialog(Context context, boolean destroyOnDismiss, BasePopupView popupView) {
        return showDialog(context, destroyOnDismiss, popupView, null);
    }

    /**
     * Kept after dismissal, so the same view instance can be shown again.
     */
    public static BasePopupView showPopup(Context context, BasePopupView popupView) {
        return showDialog(context, false, popupView, null);
    }

    public static BasePopupView showPopup(Context context, boolean destroyOnDismiss, BasePopupView popupView) {
        return showDialog(context, destroyOnDismiss, popupView, null);
    }

    public static BasePopupView showPopupWithCallback(Context context, boolean destroyOnDismiss, BasePopupView popupView, SimpleCallback callback) {
        return showDialog(context, destroyOnDismiss, popupView, callback);
    }

    /**
     * Day mode, with a new CommonDialog that is destroyed when dismissed.
     */
    public static BasePopupView showCommonDialog(Context context, String title, String content, String cancel, String confirm, CommonDialog.OnCommonListener listener) {
        return showConfirmDialog(context, title, content, cancel, confirm, false, listener);
    }

    /**
     * Builds the same confirm dialog as showCommonDialog.
     */
    public static BasePopupView showDownloadDialog(Context context, String title, String content, String cancel, String confirm, CommonDialog.OnCommonListener listener) {
        return showConfirmDialog(context, title, content, cancel, confirm, false, listener);
    }

    /**
     * Destroy is true because the CommonDialog is created here and has no other owner to show it
     * again.
     */
    public static BasePopupView showConfirmDialog(Context context, String title, String content, String cancel, String confirm, boolean nightMode, CommonDialog.OnCommonListener listener) {
        return showDialog(context, true, new CommonDialog(context, title, content, cancel, confirm, nightMode, listener), null);
    }

    /**
     * The same as showConfirmDialog, with a callback for show and dismiss events.
     */
    public static BasePopupView showConfirmWithCallback(Context context, String title, String content, String cancel, String confirm, boolean nightMode, CommonDialog.OnCommonListener listener, SimpleCallback callback) {
        return showDialog(context, true, new CommonDialog(context, title, content, cancel, confirm, nightMode, listener), callback);
    }
}
