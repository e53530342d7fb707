/*
 * 9sp amber membership badge: code "2" shows "V2", while a null, empty or "0" code hides it.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 小号会员等级，无会员时隐藏
 */
public class SmallVip extends BadgeView {

    public SmallVip(Context context, AttributeSet attrs) {
        super(context, attrs, 9);
    }

    public void setVip(String vipLevelCode) {
        show(isEmptyCode(vipLevelCode) ? null : "V" + vipLevelCode, 0xFFE8A23A);
    }
}
