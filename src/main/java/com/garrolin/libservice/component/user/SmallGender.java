/*
 * 9sp gender badge: "1" shows a blue male symbol and "2" a pink female symbol. Any other value,
 * including null, passes null to show, which hides the badge.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 性别标记："1"男、"2"女，其他隐藏
 */
public class SmallGender extends BadgeView {

    public SmallGender(Context context, AttributeSet attrs) {
        super(context, attrs, 9);
    }

    public void setGender(String sex) {
        if ("1".equals(sex)) {
            show("♂", 0xFF4A90E2);
        } else if ("2".equals(sex)) {
            show("♀", 0xFFFF6B9A);
        } else {
            show(null, 0);
        }
    }
}
