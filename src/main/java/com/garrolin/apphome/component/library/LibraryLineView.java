/*
 * Shows a frame's recommended items as a title bar above one sideways-scrolling row of cards. The
 * constructor only stores the frame, title and jump listener. initView needs the bound title and
 * list views: it builds the adapter and fills it from the frame. setData later swaps in a new
 * frame's list. Item taps go through onItemClick to the listener, together with whichever frame is
 * currently stored.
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
 * 描述：横向滑动组件
 */
public class LibraryLineView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter adapter;
    private String title;
    private LibraryFrame frame;

    public LibraryLineView(Context context, String title, LibraryFrame frame, OnJumpListener listener) {
        super(context,null,0);
        this.frame = frame;
        this.listener = listener;
        this.title = title;
    }

    /**
     * Passes the tapped item and the stored frame to the listener. The frame is the one last set
     * by the constructor or setData, so a tap after setData reports the new frame.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        if (listener!=null){
            listener.onJump(adapter.getItem(pos),frame);
        }
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        adapter = new LibraryAdapter(getContext(), 5);
        // reverseLayout false puts the first item at the start edge of the row.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);

        viewTitle.bindData(frame, title);
        if (frame != null && frame.getRecommendContentList() != null) {
            adapter.setList(frame.getRecommendContentList());
        }

        adapter.setOnItemClickListener((baseQuickAdapter, items, pos) -> onItemClick(baseQuickAdapter, items, pos));
        // A zero change duration lets changed items redraw at once, with no cross-fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_line;
    }

    @Override
    public void setData(LibraryFrame data) {
        if (data == null || rvList == null)
            return;
        this.frame = data;
        // This line reads the adapter that initView creates, so setData has to run after initView.
        adapter.setList(frame.getRecommendContentList());
    }
}
