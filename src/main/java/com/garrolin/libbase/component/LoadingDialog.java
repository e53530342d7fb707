/*
 * Centered XPopup dialog whose only content is a ProgressBar added in code instead of from a
 * layout resource.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 加载弹窗：居中的进度圈
 */
public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Wrap-content with CENTER gravity keeps the spinner at its own size in the middle of the
        // popup frame.
        addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
