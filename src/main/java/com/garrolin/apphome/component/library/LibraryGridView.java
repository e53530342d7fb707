/*
 * Lists a LibraryFrame's recommended items in a two-column grid, using LibraryAdapter with 7 as
 * its second argument. A tapped item is handed, with the frame, to the listener if one is set.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * @描述: grid
 */
public class LibraryGridView extends BaseLibraryView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryFrame mFrame;

    public LibraryGridView(Context context, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.mFrame = frame;
        this.listener = listener;
    }

    @Override
    protected void initView() {
        // Nested scrolling is turned off so the grid does not run its own nested scroll inside a
        // scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        LibraryAdapter mAdapter = new LibraryAdapter(getContext(), 7);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(mAdapter);
        // Without a frame or a list the grid stays empty, but taps are still wired.
        if (mFrame != null) {
            if (mFrame.getRecommendContentList() != null) {
                mAdapter.setList(mFrame.getRecommendContentList());
            }
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener == null) {
                return;
            }
            // The tapped item comes from the adapter at the clicked position. mFrame is passed
            // even when it is null.
            listener.onJump(mAdapter.getItem(position), mFrame);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_grid;
    }
}
