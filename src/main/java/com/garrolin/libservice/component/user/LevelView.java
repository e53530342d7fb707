/*
 * Badge showing a level name unchanged, at 11sp on blue; a null or empty name hides it.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 读者等级，显示等级名
 */
public class LevelView extends BadgeView {

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs, 11);
    }

    public void setLevel(String levelName) {
        show(levelName, 0xFF4A90E2);
    }
}
