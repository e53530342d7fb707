/*
 * Stand-in for the XPopup library (com.lxj:xpopup), which no registry serves: the members this
 * app calls, written from its callers. A popup is a view shown in a full-screen dialog.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;
        private boolean touchOutside = true;
        private boolean backPressed = true;
        private boolean destroyOnDismiss;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * popupType, customAnimator and popupAnimation are ignored in this stub, so every popup
         * shows without animation, placed by its class's gravity. In XPopup they choose how the
         * popup animates.
         */
        public Builder popupType(PopupType type) {
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            touchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            backPressed = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            shadowBg = shadow;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView view) {
            view.setup(shadowBg, touchOutside, backPressed, destroyOnDismiss, callback);
            return view;
        }
    }
}
