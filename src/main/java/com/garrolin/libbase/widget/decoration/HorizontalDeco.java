/*
 * Item offsets for a horizontal list: the first item gets edge on its left, each later item gets
 * space on its left, and the last item gets edge on its right. With edge 16 and space 8 over three
 * items, lefts are 16, 8, 8 and rights are 0, 0, 16.
 */
package com.garrolin.libbase.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 横向列表的间距：首尾各留edge，相邻两项之间留space（单位dp）
 */
public class HorizontalDeco extends RecyclerView.ItemDecoration {

    private final int mEdge;
    private final int mSpace;

    public HorizontalDeco(int edge, int space) {
        mEdge = SizeUtils.dp2px(edge);
        mSpace = SizeUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps the zeroed offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        outRect.left = position == 0 ? mEdge : mSpace;
        // With a single item both sides get edge.
        outRect.right = position == count - 1 ? mEdge : 0;
    }
}
