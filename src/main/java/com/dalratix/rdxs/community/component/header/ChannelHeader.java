package com.dalratix.rdxs.community.component.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.ChannelJump;
import com.dalratix.rdxs.community.ui.adapter.ChannelHeaderAdapter;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Header showing channel jump entries in a three-column grid.
 */
public class ChannelHeader extends BaseView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private ChannelHeaderAdapter mAdapter;
    private List<ChannelJump> mDatas;

    /**
     * datas must not be null. It is copied into a new list, so later changes to the caller's list
     * are not shown.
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
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setAdapter(mAdapter);
        // Hands the stored list to the adapter set up just above.
        setDatas(mDatas);
    }

    public void setDatas(List<ChannelJump> datas) {
        // Returns without effect before the views are bound or when given null.
        if (rvList == null || datas == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.setNewData(datas);
        }
    }
}
