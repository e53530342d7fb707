/*
 * Shows a LibraryFrame's recommended contents as a five-column grid, passes taps to an
 * OnJumpListener and logs each tap to Umeng under the page name. The constructor only stores the
 * frame, listener and page, because the views are not bound yet. initView then builds the adapter,
 * loads the first list and wires clicks. Later setFrame calls replace the list.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

public class LibraryTabView extends BaseLibraryView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String page;
    private LibraryFrame frame;

    public LibraryTabView(Context context, String page, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_tab;
    }

    @Override
    protected void initView() {
        // With nested scrolling off, the grid does not scroll on its own, so an enclosing scroll
        // container handles the scrolling.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 1);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvList.setAdapter(adapter);
        // If the frame or its list is null, the grid stays empty until setFrame supplies data.
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        if (rvList.getItemAnimator() != null) {
            // A change duration of zero makes refreshes through setList swap items at once, without the
            // change cross-fade.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void setFrame(LibraryFrame frame) {
        // rvList stays null until binding, and adapter is created only in initView, so a call made
        // before then is ignored and its frame is not kept. A null frame is ignored as well.
        if (rvList != null && frame != null) {
            this.frame = frame;
            adapter.setList(frame.getRecommendContentList());
        }
    }

    /**
     * The item is read from the adapter field by position, not from the lambda's adapter
     * parameter. The jump happens only when a listener is set, but the Umeng count runs on every
     * tap, keyed by page and the tapped content's name.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(i), frame);
        }
        //记录点击

        UmengEventTracker.onPageCountWithSecond(page, this.adapter.getItem(i).getContentName());
    }
}
