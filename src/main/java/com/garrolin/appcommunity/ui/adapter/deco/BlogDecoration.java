/*
 * Spaces a vertical list with a 9dp gap. The first item gets the gap above and below, and every
 * later item only below.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class BlogDecoration extends RecyclerView.ItemDecoration {

    private int mSpace = SizeUtils.dp2px(9);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int top;
        int bottom;
        // Only position 0 gets a top gap, so the list opens with 9dp and each row is followed by
        // 9dp. The gap is never doubled between rows.
        if (position == 0) {
            top = mSpace;
            bottom = mSpace;
        } else {
            bottom = mSpace;
            top = 0;
        }
        outRect.set(0, top, 0, bottom);
    }
}
