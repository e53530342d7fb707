package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.dialog.CommonBottomDialog;
import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.adapter.CommunityFansAdapter;
import com.dalratix.rdxs.community.ui.contract.UserFollowContract;
import com.dalratix.rdxs.community.ui.presenter.UserFollowPresenter;
import com.dalratix.rdxs.component.StateView;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accounts a user follows. The list supports pull-to-refresh and paging and lets the
 * viewer follow from each row.
 */
public class UserFollowFragment extends BasePresenterFragment<UserFollowPresenter> implements UserFollowContract.IView {

    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    private CommunityFansAdapter mAdapter;

    int userId;

    /**
     * Page 1 is the first page. Refresh resets to it so onResult replaces the data instead of
     * appending.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        mAdapter = new CommunityFansAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getPresenter().getFollows(mPage,userId);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_follow) {
                // An account that is already followed gets a confirmation dialog instead of an
                // immediate request.
                if (mAdapter.getItem(position).isFollow()) {
                    DialogHelper.showBottom(getActivity(), new CommonBottomDialog(getActivity(), "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
                } else {
                    // The row position is sent with the request so onFollowSucc can update that
                    // row.
                    getPresenter().follow(mAdapter.getItem(position).getCmUserId(), position);
                }
            }
        });
        // Advances the page before the request. onResult rolls it back if the page comes back
        // empty.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getFollows(mPage,userId);
        }, rvList);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getFollows(mPage,userId);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(List<UserPage> pages) {
        stateView.showContent();
        // Stops the refresh spinner whichever branch follows. onError does the same.
        mFreshView.finishRefresh();
        if (mPage == 1) {
            if (pages.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                // Unlike the blog and shelf lists, this call has no true argument, so the footer
                // is not hidden.
                mAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(pages);
                // Page size is 15, and a shorter page means no more pages.
                if (pages.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        } else {
            if (pages.isEmpty()) {
                // Keeps the page at the last one that had data, so the next load asks for the same
                // page again.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(pages);
                if (pages.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A first-page failure shows the error state. A later-page failure only ends loading and
        // keeps the existing rows.
        if (mPage == 1)
            stateView.showError(e);
        else mAdapter.loadMoreEnd();
    }

    @Override
    public void onRemoveFollow(int position) {
        // The position may be stale by the time the response arrives, for example after a refresh
        // replaced the list. Out-of-range positions are ignored.
        if (position >= 0 && position < mAdapter.getData().size()) {
            // The follow flag is the string "0" or "1", not a boolean.
            mAdapter.getItem(position).setIsAtt("0");
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onRemoveFollowError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onFollowSucc(int position) {
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).setIsAtt("1");
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFollowError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }
}
