/*
 * Adds equal spacing around every cell of the voice grid.
 */
package com.garrolin.appread.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 人声网格的间距
 */
public class SpeakerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 4dp on each side puts neighbouring cells 8dp apart and outer cells 4dp from the edge;
        // the value is converted on every call.
        int space = SizeUtils.dp2px(4);
        outRect.set(space, space, space, space);
    }
}
