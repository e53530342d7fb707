/*
 * Round badge with white text showing a count, capped at "99+". Its fill comes from the reading
 * background style, with a separate color once the count passes 99.
 */
package com.garrolin.appread.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garrolin.appread.render.ReadSettings;

/**
 * 滚动模式下段落后的段评数圆点，超过 99 显示 99+
 */
public class ScrollDot extends AppCompatTextView {

    public ScrollDot(Context context, int total) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(9);
        setTextColor(Color.WHITE);
        setText(total > 99 ? "99+" : String.valueOf(total));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // Colors are fixed at construction, so a later style change does not recolor an existing
        // dot.
        bg.setColor(ContextCompat.getColor(context, total > 99
                ? ReadSettings.getInstance().getBgStyle().getSegmentMaxBg()
                : ReadSettings.getInstance().getBgStyle().getSegmentBg()));
        setBackground(bg);
    }
}
