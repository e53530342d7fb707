/*
 * Stand-in for XPopup's PopupAnimator (not served by any registry): the stand-in shows popups
 * without animation, so an animator only keeps its target.
 */
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    protected final View targetView;

    public PopupAnimator(View target) {
        this.targetView = target;
    }
}
