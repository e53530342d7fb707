/*
 * Shows a LibraryFrame's recommended contents in a three-column grid and passes item taps to an
 * OnJumpListener together with the frame. The constructor only stores the frame and listener.
 * initView later creates the adapter, loads the first list and wires clicks, and setFrame swaps in
 * new content once the views exist. Unlike LibraryTabView, taps are not logged here.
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
import com.garrolin.libservice.server.entity.home.LibraryFrame;

public class LibraryThreeView extends BaseLibraryView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String page;
    private LibraryFrame frame;

    public LibraryThreeView(Context context, String page, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.frame = frame;
        this.jumpListener = jumpListener;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_three;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 9);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);
        // If the frame or its list is null, the grid stays empty until setFrame provides data.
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
        // Before binding, rvList is null and adapter is not yet created, so early calls drop the
        // new frame. A null frame is ignored too.
        if (frame != null && rvList != null) {
            this.frame = frame;
            adapter.setList(frame.getRecommendContentList());
        }
    }

    /**
     * The tapped position selects an item from the adapter field. Without a listener, nothing
     * happens on a tap.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (jumpListener != null) {
            jumpListener.onJump(this.adapter.getItem(i), frame);
        }
    }
}
