/*
 * Small pill-shaped view showing a number in white at a fixed 36 by 22 dp size. The pill's color
 * follows the current reading background style. setProgress changes the number and redraws.
 */
package com.garrolin.appread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.render.ReadSettings;

/**
 * 字号进度条上的滑块，圆角底上写着当前字号
 */
public class NumThumb extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public NumThumb(Context context, int progress) {
        super(context);
        this.progress = progress;
        // Text size is converted from 11 sp once, at construction.
        textPaint.setTextSize(SizeUtils.sp2px(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs, so parent constraints never change the size.
        setMeasuredDimension(SizeUtils.dp2px(36), SizeUtils.dp2px(22));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is looked up on every draw, so a style change shows at the next redraw without
        // recreating the view.
        bgPaint.setColor(ContextCompat.getColor(getContext(), ReadSettings.getInstance().getBgStyle().getButtonColor()));
        textPaint.setColor(Color.WHITE);
        rect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives fully round ends, for example 11 dp for the 22
        // dp height.
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the average of ascent and descent centers the digits vertically; with ascent
        // -10 and descent 3, the baseline sits 3.5 px below the middle.
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
