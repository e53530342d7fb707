/*
 * Stand-in for XPopup's PopupAnimation (not served by any registry).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
