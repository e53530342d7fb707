/*
 * Lays out one TagView child per string in rows, left to right, starting a new row when the next
 * tag would pass the right padding edge. onMeasure and onLayout apply the same wrapping rule to
 * the measured child sizes, so they must change together or the drawn rows will not match the
 * measured height. Clicks on any tag forward its index and text to the single listener in
 * mListener.
 */
package com.garrolin.libbase.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 标签云：标签按行排列，一行放不下时换行
 */
public class TagCloud extends ViewGroup {

    /**
     * Gap in px used both between tags in a row and between rows.
     */
    private final int mSpace = SizeUtils.dp2px(10);
    private TagView.OnTagClickListener mListener;

    public TagCloud(Context context) {
        this(context, null);
    }

    public TagCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
    }

    /** 用新的标签替换现有标签 */
    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // Index and text are captured per tag, so each click reports the values from the last
            // setTags call.
            final int position = i;
            final String text = tags.get(i);
            TagView tagView = new TagView(getContext(), text);
            tagView.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set before or after setTags.
                if (mListener != null) {
                    mListener.onTagClick(position, text);
                }
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void clearTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every tag lands on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 guard puts a tag wider than maxWidth alone on its row instead of first
            // emitting an empty row.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += w + mSpace;
            // Drops the trailing gap: tags 50 and 60 px wide with a 10 px gap give x = 70, then
            // 140, and usedWidth = 130.
            usedWidth = Math.max(usedWidth, x - mSpace);
            lineHeight = Math.max(lineHeight, h);
        }
        // EXACTLY keeps the parent's width; otherwise the width is the widest row plus horizontal
        // padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        // Height is every row's tallest child plus the gaps between rows and vertical padding,
        // then resolveSize fits it to the spec.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, so it matches maxWidth in onMeasure offset
        // by the left padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure, with the row start at the left padding instead of 0.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
