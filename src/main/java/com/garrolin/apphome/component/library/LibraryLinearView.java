/*
 * Shows a frame's recommended items as a title bar above a vertical list of cards. The constructor
 * stores the frame, title and listener. initView dereferences the bound views, so it runs only
 * once they are filled; it then creates the adapter and loads the frame's list. setData replaces
 * the list for a new frame. Taps on items reach the listener through onItemClick, along with the
 * stored frame.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.LibraryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

/**
 * 描述：线性组件
 */
public class LibraryLinearView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;

    public LibraryLinearView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.listener = listener;
        this.title = title;
    }

    /**
     * adapter.getItem(pos) returns the list entry at the tapped position. The frame passed along
     * is the current one, so it reflects any later setData call.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        // Keeps the list from sending nested scroll events to an enclosing scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 4);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        viewTitle.bindData(frame, title);
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        // The lambda's second parameter is the tapped View. It is handed on, but onItemClick does
        // not read it.
        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_linear;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;
        // Needs the adapter from initView, so this method must come after it.
        adapter.setList(frame.getRecommendContentList());
    }
}
