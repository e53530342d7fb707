/*
 * Gives only adapter positions 0 and 1 a 17dp top gap, converted to pixels, and every other item
 * zero offsets.
 */
package com.garrolin.apphome.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SortDecoration extends RecyclerView.ItemDecoration {
    private int mSpace = SizeUtils.dp2px(17);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without a valid adapter
        // position, so such a view gets no gap.
        boolean isFirst = parent.getChildAdapterPosition(view) == 0;
        boolean isSecond = parent.getChildAdapterPosition(view) == 1;
        int top = 0;
        if (isFirst || isSecond) {
            top = mSpace;
        }
        outRect.set(0, top, 0, 0);
    }
}
