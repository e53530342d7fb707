/*
 * Item offsets for a three-column shelf grid with 16 dp of space at both outer edges and between
 * cells, split so every cell gives up the same width.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 书架宫格（三列）的间距
 */
public class ShellDecoration extends RecyclerView.ItemDecoration {
    private final int space = SizeUtils.dp2px(16);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % 3;
        // If space is 48 px, columns 0, 1, 2 get left/right of 48/16, 32/32 and 16/48, so each gap
        // is 48 and every cell gives up 64.
        outRect.left = space - column * space / 3;
        outRect.right = (column + 1) * space / 3;
        outRect.bottom = space;
    }
}
