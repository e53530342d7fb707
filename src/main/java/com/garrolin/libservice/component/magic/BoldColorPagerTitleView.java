/*
 * Color-switching, bold-when-selected tab title that adds nothing to BoldTransitionPagerTitleView.
 */
package com.garrolin.libservice.component.magic;

import android.content.Context;

import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;

/**
 * 选中时变色加粗的标题，同 {@link BoldTransitionPagerTitleView}
 */
public class BoldColorPagerTitleView extends BoldTransitionPagerTitleView {

    public BoldColorPagerTitleView(Context context) {
        super(context);
    }
}
