/*
 * Shows a bare progress spinner in a dialog. It is built only through create, since the
 * constructor is private, and showLoading and hideLoading are show and dismiss.
 */
package com.garrolin.rb.libbase.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的进度圈弹窗
 */
public class ProgressLoading extends Dialog {

    private ProgressLoading(Context context) {
        super(context);
    }

    public static ProgressLoading create(Context context) {
        ProgressLoading loading = new ProgressLoading(context);
        // This must come before setContentView, since Android rejects window features requested
        // after content is set.
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(new ProgressBar(context));
        // Back cancels it, but taps outside do not.
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        if (loading.getWindow() != null) {
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return loading;
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
