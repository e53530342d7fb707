/*
 * Shows one library frame as a titled grid with four items per row. The constructor stores the
 * frame and jump listener. initView needs viewTitle and rvList bound first; it sets up a
 * LibraryAdapter, loads the frame's recommend list and passes each tapped item with its frame to
 * the listener.
 */
package com.dalratix.rdxs.component;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.library.LibraryAdapter;
import com.dalratix.rdxs.component.listener.OnJumpListener;
import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class LibraryRecView extends BaseLibraryView {
    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    private LibraryFrame mFrame;

    public LibraryRecView(Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        mFrame = frame;
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        // The adapter gets 2 here, although the grid has four columns.
        LibraryAdapter adapter = new LibraryAdapter(getContext(), 2);
        // Four columns, filled row by row: 10 items give rows of 4, 4 and 2.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(adapter);
        viewTitle.setTitle(mFrame);

        // A null frame or list leaves the grid empty.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            adapter.setNewData(mFrame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(adapter.getItem(position), mFrame);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Same layout resource as LibraryNineView; only the adapter value and the column count
        // differ.
        return R.layout.view_library_rec;
    }
}
