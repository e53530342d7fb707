/*
 * 9sp blue level badge that puts Lv before the code, so "3" shows "Lv3". A null, empty or "0" code
 * hides it.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 小号读者等级：Lv加等级码
 */
public class SmallLevel extends BadgeView {

    public SmallLevel(Context context, AttributeSet attrs) {
        super(context, attrs, 9);
    }

    public void setLevel(String levelCode) {
        show(isEmptyCode(levelCode) ? null : "Lv" + levelCode, 0xFF4A90E2);
    }
}
