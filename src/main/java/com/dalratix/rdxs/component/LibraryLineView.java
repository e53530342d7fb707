/*
 * Shows one library frame as a titled single row of items that scrolls sideways. The constructor
 * only stores the frame and the jump listener. initView needs viewTitle and rvList to be bound
 * already. It attaches a LibraryAdapter to the list, fills it from the frame's recommend list, and
 * passes each tapped item, together with the frame, to the listener.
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
 * @Description: 推荐横排
 *
 **********************/
public class LibraryLineView extends BaseLibraryView {
    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryFrame mFrame;

    public LibraryLineView(Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        mFrame = frame;
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        LibraryAdapter adapter = new LibraryAdapter(getContext(), 5);
        // HORIZONTAL with reverseLayout false puts items left to right in a single row.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        viewTitle.setTitle(mFrame);

        // A null frame or null list leaves the adapter with no data; the title above is still set
        // from the frame, even a null one.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            adapter.setNewData(mFrame.getRecommendContentList());
        }

        // adapter1 is unused because the captured adapter is the same instance; the listener is
        // checked on every tap, so it may be null.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(adapter.getItem(position), mFrame);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_line;
    }
}
