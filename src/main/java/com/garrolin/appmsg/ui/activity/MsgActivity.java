/*
 * Shows the message center's channel list. The list is loaded from the presenter on every resume,
 * on pull-to-refresh and on the state view's retry. Results arrive through onChannel or onError,
 * and both of them end the refresh animation. Tapping a channel opens the list page at index
 * channelId minus one in PATHS and passes the id as the int extra channelId.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.presenter.MsgChannelPresenter;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.adapter.MsgChannelAdapter;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * 消息中心：频道列表和未读数
 */
@Route(path = "/msg/home")
public class MsgActivity extends BasePresenterActivity<MsgChannelPresenter> implements MsgContract.IView {
    /**
     * 频道id 1~5 对应的列表页
     */
    private static final String[] PATHS = {"/msg/like", "/msg/comment", "/msg/action", "/msg/yy", "/msg/cc"};

    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    private MsgChannelAdapter channelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_msg;
    }

    @Override
    protected void initViews() {
        barView.setTitle("消息中心");
        channelAdapter = new MsgChannelAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(channelAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        channelAdapter.setOnItemClickListener(this::onItemClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        // initData starts no load itself; loading is left to onResume and to the refresh and retry
        // hooks set here.
        stateView.setOnStateListener(() -> getPresenter().loadChannels());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从列表页返回时未读数已变
        getPresenter().loadChannels();
    }

    private void onRefresh(RefreshLayout layout) {
        getPresenter().loadChannels();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int channelId = channelAdapter.getItem(position).getChannelId();
        // Ids outside 1 to 5 are ignored, so a tap on such a channel does nothing. For example, id
        // 2 gives PATHS[1], which is /msg/comment.
        if (channelId >= 1 && channelId <= PATHS.length) {
            ARouter.getInstance().build(PATHS[channelId - 1])
                    .withInt("channelId", channelId)
                    .navigation();
        }
    }

    @Override
    public void onChannel(List<MsgChannel> list) {
        // The refresh animation is ended on success as well as on error, so a pull always settles.
        mFreshView.finishRefresh();
        channelAdapter.setList(list);
        // The state view follows the new list: the empty view when it has no items, the content
        // otherwise.
        if (list.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mFreshView.finishRefresh();
        // The error view takes over only when nothing is loaded yet; after a failed refresh, the
        // channels already shown stay visible.
        if (channelAdapter.getData().isEmpty()) {
            stateView.showError(throwable);
        }
    }
}
