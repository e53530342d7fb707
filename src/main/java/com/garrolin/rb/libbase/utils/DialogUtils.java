/*
 * Holds the latest cancel/confirm dialog in a static field, and noTitleDialog dismisses any dialog
 * still showing before it builds and shows a new one. isShowing is a shared flag that the dismiss
 * listener resets to false.
 */
package com.garrolin.rb.libbase.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.garrolin.rb.jd_widget.dialog.BaseDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogUtils {
    static BaseDialog baseDialog;
    public static AtomicBoolean isShowing = new AtomicBoolean(false);

    public static void noTitleDialog(Context context , String string , BaseDialog.ICancelListener cancelListener, BaseDialog.SureInterfance surclInterfance) {
        // Dismissing first keeps an earlier dialog from staying on screen once baseDialog is
        // reassigned.
        dismiss();
        baseDialog = new BaseDialog(context, true,
                true, false, "", false, string
                , "取消", "确定", surclInterfance, cancelListener, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing.set(false);
            }
        });
        baseDialog.showCustomDialog();
    }

    public static void dismiss() {
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }
    }
}
