/*
 * Lays out a frame's recommended items under a title bar in a four-column grid. The constructor
 * saves the frame, title and listener. initView reads the bound views, builds the adapter and
 * grid, and loads the frame's list. setData swaps in a new frame's list. Cell taps go through
 * onItemClick to the listener, paired with the frame stored at that moment.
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
 * 描述：四列网格组件
 */
public class LibraryRecView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;

    public LibraryRecView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.listener = listener;
        this.title = title;
    }

    /**
     * The tapped position indexes the adapter's list, and the current frame goes along with it.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 2);
        // Span count 4: for example, nine items take two full rows and one cell of a third row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(adapter);

        viewTitle.bindData(frame, title);
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        // With the change duration at zero, updated cells are redrawn without a fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        // Shares this layout with the three-column grid view; only the span count and the adapter
        // argument differ.
        return R.layout.home_library_rec;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;
        // The adapter comes from initView, so this call has to follow it.
        adapter.setList(frame.getRecommendContentList());
    }
}
