/*
 * Header that shows a three-column grid of channel entries and opens the one tapped. The list
 * given to the constructor is copied into mDatas. initView builds the adapter, sets the grid
 * layout and pushes that copy in. A tap looks up the entry by position and, if it allows jumping,
 * hands its type, parameter and URL with two fixed label strings to JumpManager.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.ui.adapter.ChannelHeaderAdapter;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelHeader extends BaseView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private ChannelHeaderAdapter mAdapter;
    private List<ChannelJump> mDatas;

    /**
     * Only this constructor fills mDatas, and datas must not be null, since addAll on null throws;
     * the other constructor leaves mDatas null.
     */
    public ChannelHeader(Context context, List<ChannelJump> datas) {
        this(context, null, 0);
        mDatas = new ArrayList<>();
        mDatas.addAll(datas);
    }

    public ChannelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.heder_channel;
    }

    @Override
    protected void initView() {
        mAdapter = new ChannelHeaderAdapter(getContext());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChannelJump jump = mAdapter.getItem(position);
            // Entries whose canJump is false are ignored on tap.
            if (jump.canJump()) {
                JumpManager.getInstance().handleJump(jump.getConnType(), jump.getJumpParam(), jump.getConnUrl(), "社区", "推荐位");
            }
        });
        // Three columns, so seven entries fill two full rows plus one cell.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mAdapter);
        setDatas(mDatas);
    }

    public void setDatas(List<ChannelJump> datas) {
        // Ignores calls made before rvList is bound or with a null list; otherwise the list is
        // handed to the adapter as given, without a copy.
        if (rvList == null || datas == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.setList(datas);
        }
    }
}
