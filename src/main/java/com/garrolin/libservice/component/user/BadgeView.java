/*
 * Base for small label views. It fixes white, centered, single-line text with horizontal padding
 * and a text size chosen by each subclass, and starts hidden. show then draws a rounded colored
 * background behind non-empty text.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 用户信息旁的小标记（性别、等级、会员）：圆角底色上的白字，无内容时隐藏
 */
abstract class BadgeView extends AppCompatTextView {

    BadgeView(Context context, AttributeSet attrs, float textSize) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setPadding(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
        setVisibility(GONE);
    }

    void show(String text, int color) {
        // Null or empty text hides the badge, which is how every subclass hides it.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        // A new drawable is created on each call so each badge holds its own color.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(SizeUtils.dp2px(8));
        setBackground(bg);
        setText(text);
        setVisibility(VISIBLE);
    }

    /**
     * A null, empty or "0" code counts as no value, so "0" gives a hidden badge rather than
     * something like "Lv0".
     */
    static boolean isEmptyCode(String code) {
        return TextUtils.isEmpty(code) || "0".equals(code);
    }
}
