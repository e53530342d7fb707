/*
 * Stand-in for XPopup's CenterPopupView (not served by any registry): the content sits at the
 * center of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER | Gravity.CENTER_HORIZONTAL;
    }
}
