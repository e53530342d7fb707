/*
 * Tab title that keeps the parent's color and scale switching and adds fake bold for the selected
 * tab only.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;

import com.garrolin.libservice.component.magic.ScaleTransitionPagerTitleView;

/**
 * 缩放标题，选中时加粗
 */
public class ScaleBoldPagerTitleView extends ScaleTransitionPagerTitleView {

    public ScaleBoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The super call sets the color and scale first. Bold is then added on top, and invalidate
        // is needed because paint changes alone do not trigger a redraw.
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
