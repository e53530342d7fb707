/*
 * Rounded label for a fan level. It shows the level name and picks a background color from a
 * seven-entry table by the numeric level code.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 粉丝等级标签：显示等级名称，底色随等级编码加深
 */
public class FansRankView extends AppCompatTextView {
    /**
     * Indexed 0 through 6; level codes outside that range are clamped to the nearest end.
     */
    private static final int[] LEVEL_COLORS = {0xFFB0BEC5, 0xFF81C784, 0xFF4FC3F7, 0xFF7986CB, 0xFFBA68C8, 0xFFFFB74D, 0xFFE57373};

    public FansRankView(Context context) {
        this(context, null);
    }

    public FansRankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(Color.WHITE);
        setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
    }

    public void setRank(String levelName, String levelCode) {
        // Same result as setFansLevel with the same arguments.
        setFansLevel(levelName, levelCode);
    }

    public void setFansLevel(String levelName, String levelCode) {
        // A null or empty name hides the label, but the text and background are still set.
        setVisibility(TextUtils.isEmpty(levelName) ? GONE : VISIBLE);
        setText(levelName);
        int level = 0;
        // A null or non-numeric code throws NumberFormatException here, which leaves level at 0,
        // the first color.
        try {
            level = Integer.parseInt(levelCode);
        } catch (NumberFormatException ignored) {
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(SizeUtils.dp2px(8));
        // Clamping keeps the index in range: code "-2" uses color 0 and code "12" uses color 6.
        bg.setColor(LEVEL_COLORS[Math.max(0, Math.min(level, LEVEL_COLORS.length - 1))]);
        setBackground(bg);
    }
}
