/*
 * Shows one library frame as a titled vertical list of items. The frame and jump listener come
 * from the constructor. initView, which needs viewTitle and rvList bound first, puts a
 * LibraryAdapter on the list, loads the frame's recommend list into it and passes each tapped
 * item, together with the frame, to the listener.
 */
package com.dalratix.rdxs.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.library.LibraryAdapter;
import com.dalratix.rdxs.component.listener.OnJumpListener;
import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

/**********************
 * @Package: com.dalratix.rdxs.component
 * @Description:多个小说列表(纵向条目)
 *
 **********************/
public class LibraryLinearView extends BaseLibraryView {
    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryFrame mFrame;

    public LibraryLinearView(Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        mFrame = frame;
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        // Each sibling view hands the adapter its own int; here it is 4.
        LibraryAdapter adapter = new LibraryAdapter(getContext(), 4);
        // VERTICAL stacks one item per row from the top, so three items give three rows.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        viewTitle.setTitle(mFrame);
        // If the frame or its list is null, setNewData is skipped and the list stays empty.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            adapter.setNewData(mFrame.getRecommendContentList());
        }
        // getItem(position) returns the tapped entry of the frame's list, because that list was
        // loaded unchanged.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(adapter.getItem(position), mFrame);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_linear;
    }
}
