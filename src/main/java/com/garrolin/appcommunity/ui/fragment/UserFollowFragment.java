/*
 * Lists the users that one user follows, page by page, with pull-to-refresh and a follow button on
 * each row. Load-more raises the inherited page counter, while pull-to-refresh and the state view
 * retry reset it to 1. onResult and onError then use the counter to replace, append or roll back.
 * Tapping the button on a followed user asks for confirmation before unfollowing, but an
 * unfollowed user is followed at once. The presenter reports back with the row position, so only
 * that row's follow state changes.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.UserFollowPresenter;
import com.garrolin.appcommunity.ui.adapter.CommunityFansAdapter;
import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.server.entity.user.UserPage;

import java.util.List;

/**
 * Users a user follows, paged; a tap opens their home page, the button follows or unfollows.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected void initView() {
        mAdapter = new CommunityFansAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh restarts at page 1. Here the presenter takes the page first and the user
        // id second.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPresenter().loadFollows(page, userId);
        });
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadFollows(page, userId);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> CommunityFansAdapter.open(mAdapter.getItem(position)));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow button is handled; clicks on other child views do nothing.
            if (view.getId() == R.id.view_follow) {
                UserPage item = mAdapter.getItem(position);
                if (item.isFollow()) {
                    // Unfollowing needs confirmation, and cancelling leaves the row unchanged.
                    DialogHelper.show(getActivity(), new CommonBottomDialog(getActivity(), "确定不再关注了吗", "不再关注", "取消",
                            new BaseBottomDialog.OnCommonListener() {
                                @Override
                                public void onConfirm() {
                                    // The item and position are captured when the dialog opens, so
                                    // the request targets that row even if the user confirms
                                    // later.
                                    getPresenter().removeFollow(item.getCmUserId(), position);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }));
                } else {
                    getPresenter().follow(item.getCmUserId(), position);
                }
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            getPresenter().loadFollows(page, userId);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadFollows(page, userId);
    }

    @Override
    public void onResult(List<UserPage> pages) {
        stateView.showContent();
        // The indicator is stopped on both success and error, so it ends whichever way the request
        // finishes.
        mFreshView.finishRefresh();
        // Example: page 1 with 0 users clears the list and shows the empty state. Page 4 with 0
        // users moves the counter back to 3.
        if (page == 1) {
            mAdapter.setList(pages);
            if (pages.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (pages.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(pages);
        }
        // Fewer than 15 users ends load-more. The flag is read after any rollback, so it is true
        // whenever the counter now stands at 1.
        if (pages.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A first-page failure shows the error in the state view. A later-page failure keeps the
        // rows already shown and undoes the increment.
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRemoveFollow(int position, String userId) {
        // Marks the row at this position as not followed, passing the user id along with it.
        CommunityFansAdapter.setFollow(mAdapter, position, userId, false);
    }

    @Override
    public void onRemoveFollowError(String msg, String userId) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onFollowSucc(int position, String userId) {
        // Marks the row as followed once the presenter reports success.
        CommunityFansAdapter.setFollow(mAdapter, position, userId, true);
    }

    @Override
    public void onFollowError(String msg, String userId) {
        ToastUtils.showShort(msg);
    }
}
