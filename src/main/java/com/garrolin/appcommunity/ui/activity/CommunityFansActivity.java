/*
 * Shows the fans of the user given by the injected userId as a paged list. initData asks the
 * presenter for the current page, while pull-to-refresh and the state view's listener reset to
 * page 1. Load-more raises the inherited page counter initialState, and onResult and onError move
 * it back when a page brings nothing or fails. The follow control on each row either follows at
 * once or, if already following, asks for confirmation first. The presenter reports back with the
 * row position, which setFollow uses to update that row.
 */
package com.garrolin.appcommunity.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.CommunityFansPresenter;
import com.garrolin.appcommunity.ui.adapter.CommunityFansAdapter;
import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.server.entity.user.UserPage;

import java.util.List;

/**
 * 粉丝列表：分页，点击进入主页，可回关或取消关注
 */
@Route(path = "/community/fans")
public class CommunityFansActivity extends BasePresenterActivity<CommunityFansPresenter> implements CommunityFansContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Filled from the "user_id" intent extra; it stays 0 if the extra is absent.
     */
    @Autowired(name = "user_id")
    int userId;

    private CommunityFansAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_fans;
    }

    @Override
    protected void initViews() {
        barView.setTitle("粉丝");
        mAdapter = new CommunityFansAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both refresh paths go through reload, which restarts from page 1.
        mFreshView.setOnRefreshListener(refreshLayout -> reload());
        stateView.setOnStateListener(this::reload);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            initialState++;
            getPresenter().loadFans(initialState, userId);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> CommunityFansAdapter.open(mAdapter.getItem(position)));
        // Only the follow control reacts; other child clicks return early.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserPage item = mAdapter.getItem(position);
            if (view.getId() != R.id.view_follow) {
                return;
            }
            // Unfollowing needs a confirming tap in a bottom dialog; following does not.
            if (item.isFollow()) {
                DialogHelper.show(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消",
                        new BaseBottomDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                // The position is passed through so the matching callback can
                                // update the same row.
                                getPresenter().removeFollow(item.getCmUserId(), position);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
            } else {
                getPresenter().follow(item.getCmUserId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadFans(initialState, userId);
    }

    private void reload() {
        initialState = 1;
        getPresenter().loadFans(initialState, userId);
    }

    @Override
    public void onResult(List<UserPage> users) {
        // Content is shown first, then replaced by the empty state when page 1 has no users.
        stateView.showContent();
        mFreshView.finishRefresh();
        if (initialState == 1) {
            mAdapter.setList(users);
            if (users.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (users.isEmpty()) {
            // An empty later page undoes the increment, so the next load-more asks for the same
            // page again.
            initialState--;
        } else {
            mAdapter.addData(users);
        }
        // Fewer than 15 users marks the last page. The argument is true only while page 1 is the
        // only page loaded.
        if (users.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(initialState == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A page-1 failure shows the error state, whose listener reloads page 1. Later pages roll
        // back the counter and mark the footer failed.
        if (initialState == 1) {
            stateView.showError(e);
        } else {
            initialState--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void setFollow(int position, boolean follow) {
        // The position comes back from the presenter, so it is checked against the current list
        // size; a refresh in between may have shrunk the list.
        if (position >= 0 && position < mAdapter.getData().size()) {
            // Writes the follow flag as "1" or "0" and redraws just that row.
            mAdapter.getItem(position).setIsAtt(follow ? "1" : "0");
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFollowSucc(int position) {
        setFollow(position, true);
    }

    @Override
    public void onFollowError(String msg) {
        // Failure messages appear only as a toast; the row keeps its old state.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRemoveFollow(int position) {
        setFollow(position, false);
    }

    @Override
    public void onRemoveFollowError(String msg) {
        ToastUtils.showShort(msg);
    }
}
