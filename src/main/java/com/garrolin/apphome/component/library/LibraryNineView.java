/*
 * Lays out a frame's recommended items under a title bar in a three-column grid that fills row by
 * row. The constructor keeps the frame, title and listener. initView uses the bound views to set
 * up the adapter and grid and loads the list. setData reloads the list for a new frame. Grid taps
 * reach the listener through onItemClick with the frame held at that moment.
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
 * 描述：九宫格组件
 */
public class LibraryNineView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;

    public LibraryNineView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.listener = listener;
        this.title = title;
    }

    /**
     * The position indexes the adapter's current list directly, so it matches the frame list last
     * loaded.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 3);
        // Span count 3: for example, seven items fill two full rows and one cell of a third row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(adapter);

        viewTitle.bindData(frame, title);
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        // Change animations are cut to zero, so changed cells redraw without fading.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_rec;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;
        // This uses the adapter, which exists only after initView has run.
        adapter.setList(frame.getRecommendContentList());
    }
}
