/*
 * Spaces a grid of frame items vertically. Every item gets 4dp below it. The first three positions
 * get 16dp above and the rest get 4dp, so those first items sit further from the top edge.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 头像框
 */

public class FrameDecoration extends RecyclerView.ItemDecoration {

    private int mSpace = SizeUtils.dp2px(4);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int top;
        int bottom;
        if (position == 0 || position == 1 || position == 2) {
            bottom = mSpace;
            top = mSpace * 4;
        } else {
            // Between later rows the gap is 8dp, because each row adds its own 4dp bottom and the
            // next row adds its 4dp top.
            bottom = mSpace;
            top = mSpace;
        }
        outRect.set(0, top, 0, bottom);
    }
}
