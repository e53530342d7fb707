/*
 * 11sp amber membership badge: code "2" shows "VIP2", while a null, empty or "0" code hides it.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 会员等级，无会员时隐藏
 */
public class VipView extends BadgeView {

    public VipView(Context context, AttributeSet attrs) {
        super(context, attrs, 11);
    }

    public void setVip(String vipLevelCode) {
        show(isEmptyCode(vipLevelCode) ? null : "VIP" + vipLevelCode, 0xFFE8A23A);
    }
}
