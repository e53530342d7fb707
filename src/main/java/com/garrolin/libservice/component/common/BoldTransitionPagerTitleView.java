/*
 * Tab title for a pager indicator that switches between the normal and selected colors and turns
 * on fake bold only for the selected tab, redrawing whenever the selection changes.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 随翻页渐变颜色的标题，选中时加粗
 */
public class BoldTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public BoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // Fake bold only changes the paint, so the invalidate call below is needed for the new
        // weight to be drawn.
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
