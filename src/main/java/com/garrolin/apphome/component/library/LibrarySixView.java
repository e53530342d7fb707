/*
 * Lays out a frame's recommended items under a title bar in a two-column grid. The constructor
 * only records the frame, title and listener. initView uses the bound views: it binds the title,
 * then sets up the adapter and grid and loads the list. setData loads a new frame's list into the
 * same adapter. Taps go through onItemClick to the listener with the stored frame.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

/**
 * 描述：两列网格组件
 */
public class LibrarySixView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;

    public LibrarySixView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.listener = listener;
        this.title = title;
    }

    /**
     * The adapter entry at the tapped position is reported together with the current frame, which
     * reflects the latest setData call.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        viewTitle.bindData(frame, title);
        // Turns off nested scrolling, so the grid does not pass scroll events to an enclosing
        // scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 8);
        // Span count 2: for example, five items fill two full rows and one cell of a third row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);

        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        // A zero change duration redraws updated cells with no cross-fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_six;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;
        // Relies on the adapter that initView creates, so it runs only after initView.
        adapter.setList(frame.getRecommendContentList());
    }
}
