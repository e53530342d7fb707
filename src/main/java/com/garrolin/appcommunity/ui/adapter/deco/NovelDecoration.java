/*
 * Adds an 11dp top gap above the first item only and sets no other offsets, so later rows sit
 * directly against each other.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class NovelDecoration extends RecyclerView.ItemDecoration {

    private int mSpace = SizeUtils.dp2px(11);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report NO_POSITION (-1), and it then gets no gap.
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        if (position == 0) {
            top = mSpace;
        }
        outRect.set(0, top, 0, 0);
    }
}
