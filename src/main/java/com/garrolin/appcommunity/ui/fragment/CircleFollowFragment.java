/*
 * Shows, page by page, the circles and tags one user follows, and lets the viewer open each entry
 * or follow and unfollow it. Refresh, load-more and the state view's retry all call loadFollows
 * with userId and the shared page counter, and onResult and onError reply. Taps route by whether
 * the item is a book, and follow changes go through the presenter and come back in onFollowSucc.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.CircleFollowPresenter;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.ui.adapter.FollowTagAdapter;
import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.popup.helper.DialogHelper;

import java.util.List;

/**
 * Circles and tags a user follows, paged; a tap opens the circle or tag, the button follows or
 * unfollows it again.
 */
public class CircleFollowFragment extends BasePresenterFragment<CircleFollowPresenter> implements
        CircleFollowContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    FollowTagAdapter mAdapter;
    /**
     * Written from the "user_id" argument by CircleFollowFragment$$ARouter$$Autowired.inject; it
     * stays 0 if the argument is absent.
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_follow;
    }

    @Override
    protected void initView() {
        mAdapter = new FollowTagAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPresenter().loadFollows(userId, page);
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request and stepped back in onResult or onError when the page is
            // empty or fails, so the next scroll asks for the same page again.
            page++;
            getPresenter().loadFollows(userId, page);
        });
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadFollows(userId, page);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagCircle item = mAdapter.getItem(position);
            // Books go to the circle route keyed by novel_id, and other items go to tag detail
            // with their id and name; ids are sent as strings.
            if (item.isBook()) {
                ARouter.getInstance().build("/community/tag/circle")
                        .withString("novel_id", String.valueOf(item.getCircleId())).navigation();
            } else {
                ARouter.getInstance().build("/community/tag/detail")
                        .withString("tagId", String.valueOf(item.getCircleId()))
                        .withString("tagName", item.getCircleName()).navigation();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_follow) {
                TagCircle item = mAdapter.getItem(position);
                // Unfollowing waits for confirmation in a bottom dialog, while following is sent
                // at once.
                if (item.isFollow()) {
                    DialogHelper.show(getActivity(), new CommonBottomDialog(getActivity(),
                            "确定不再关注了吗", "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            getPresenter().unfollowCircle(item.getCircleId(), position, item.isBook());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }));
                } else {
                    getPresenter().followCircle(item.getCircleId(), position, item.isBook());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadFollows(userId, page);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResult(List<TagCircle> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // Page 1 replaces the list, so a refresh drops older pages; an empty later page only
        // undoes the increment.
        if (page == 1) {
            mAdapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (list.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(list);
        }
        // 15 counts as a full page. Page 3 with 7 items is appended and ends loading with the end
        // footer shown, page 1 with 7 ends it with the footer hidden, and 15 items keep loading
        // open.
        if (list.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        mFreshView.finishRefresh();
        // A first-page failure shows the error state; a later failure keeps the loaded items and
        // lets the footer retry.
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onFollowSucc(int position, boolean isFollow, int circleId) {
        // The row changes only if the position is still in range and still holds the same
        // circleId, so a reply that arrives after a refresh has changed the list leaves other rows
        // alone.
        if (position >= 0 && position < mAdapter.getData().size() && mAdapter.getItem(position).getCircleId() == circleId) {
            mAdapter.getItem(position).setFollow(isFollow);
            mAdapter.notifyItemChanged(position);
        }
    }
}
