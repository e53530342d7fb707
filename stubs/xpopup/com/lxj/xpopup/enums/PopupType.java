/*
 * Stand-in for XPopup's PopupType (not served by any registry).
 */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, Position
}
