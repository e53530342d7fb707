/*
 * Offsets a grid in which position 0 has no side insets and later items fall into three columns,
 * each item getting 2.5dp above and below. The side insets are derived from an outer margin, a
 * per-item share and the gap between columns.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class PhotoDecoration extends RecyclerView.ItemDecoration {

    private int margin = SizeUtils.dp2px(16);
    /**
     * This spreads 42dp of inset evenly over three columns, so each item's left plus right equals
     * this share.
     */
    private int eachSpace = SizeUtils.dp2px(42) / 3;
    private int mSpace = SizeUtils.dp2px(5);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int left = 0;
        int right = 0;
        int top = SizeUtils.dp2px(2.5f);
        int bottom = SizeUtils.dp2px(2.5f);

        // 第一个不设左右间距，其余按三列计算
        if (itemPosition != 0) {
            // Counting starts after position 0, so positions 1, 4, 7 form column 0. With 16, 14
            // and 5dp, column 0 gets 16 left and -2 right, column 1 gets 7 and 7, and column 2
            // gets -2 and 16. Each gap between columns then sums to 5dp.
            int pos = (itemPosition - 1) % 3;
            if (pos == 0) {
                left = margin;
                right = eachSpace - left;
            } else if (pos == 1) {
                left = mSpace - (eachSpace - margin);
                right = eachSpace - left;
            } else if (pos == 2) {
                right = margin;
                left = mSpace - (eachSpace - (mSpace - (eachSpace - right)));
            }
        }

        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
