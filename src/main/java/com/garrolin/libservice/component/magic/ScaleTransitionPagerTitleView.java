/*
 * Tab title that inherits color fading during paging and adds scaling. Selected tabs sit at scale
 * 1 and others at mMinScale, while onEnter and onLeave interpolate linearly between the two as the
 * pager scrolls.
 */
package com.garrolin.libservice.component.magic;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 随翻页渐变颜色并缩放的标题：选中时原大，未选中时缩到minScale
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale for unselected titles, 0.75 by default; setMinScale enforces no range.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example with 0.75: an enterPercent of 0.5 gives 0.75 + 0.25 × 0.5 = 0.875, and the scale
        // reaches 1 at full entry.
        setScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0.5 gives 1 + (−0.25) × 0.5 = 0.875, and the scale
        // reaches mMinScale at full departure.
        setScale(1f + (mMinScale - 1f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
