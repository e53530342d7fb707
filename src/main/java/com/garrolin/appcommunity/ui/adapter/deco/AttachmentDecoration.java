/*
 * Spaces a horizontal RecyclerView with a 16dp gap. The first item gets the gap on both sides and
 * every other item only on its right. The list therefore starts and ends inset, and neighbouring
 * items stay exactly one gap apart.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class AttachmentDecoration extends RecyclerView.ItemDecoration {

    private int mSpace = SizeUtils.dp2px(16);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int left = 0;
        int right = 0;
        if (position == 0) {
            left = mSpace;
            right = mSpace;
        } else {
            right = mSpace;
        }
        outRect.set(left, 0, right, 0);
    }
}
