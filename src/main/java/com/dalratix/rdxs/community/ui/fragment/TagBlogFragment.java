package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.ui.activity.TagDetailActivity;
import com.dalratix.rdxs.community.ui.adapter.BlogAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.BlogDecoration;
import com.dalratix.rdxs.community.ui.contract.TagBlogContract;
import com.dalratix.rdxs.community.ui.presenter.TagBlogPresenter;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts for one tag, fetched 15 per page. sortHot picks hottest or newest order, and the host
 * TagDetailActivity changes it.
 */
public class TagBlogFragment extends BasePresenterFragment<TagBlogPresenter> implements TagBlogContract.IView {

    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    String tagId;

    private BlogAdapter mAdapter;
    private int mPage = 1;
    private boolean sortHot = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_blog;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            if (blog != null)
                ARouter.getInstance().build("/home/blog_detail").
                        withInt("postId", blog.getPostId()).
                        navigation();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Fetches the next page. The trailing false leaves the scroll position alone while
            // items append.
            mPage++;
            getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, false);
        }, rvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_like) {
                // Posts that are already liked are ignored. The position is passed along so the
                // reply can update that row.
                if (!mAdapter.getItem(position).isThumb()) {
                    getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, false);
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void onListResult(List<Blog> list, boolean force) {
        stateView.showContent();
        // Page 1 replaces the list and later pages append. Fewer than 15 items marks the last
        // page; for example, 9 items on page 3 stops further loading.
        if (mPage == 1) {
            if (list.isEmpty()) {
                mAdapter.setNewData(new ArrayList<Blog>());
                // Passing true hides the load-more footer for an empty list.
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(list);
                if (list.size() < 15)
                    mAdapter.loadMoreEnd();
                else
                    mAdapter.loadMoreComplete();
                // force is true only on a sort change, so the reloaded list starts at the top.
                if (force) {
                    LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            if (list.isEmpty()) {
                // Steps back so mPage stays on the last page that returned items.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(list);
                if (list.size() < 15)
                    mAdapter.loadMoreEnd();
                else
                    mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        // Only a failure on the first page replaces the list with the error view.
        if (mPage == 1) {
            stateView.showError(e);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLikeBlogSucc(int position) {
        // A reload can shrink the list before the reply arrives, so out-of-range positions are
        // dropped.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).addThumb();
            mAdapter.getItem(position).setIsThumb("1");
            // Adapter positions count header rows, so the header count is added.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Event code 7 is acted on only when the host is TagDetailActivity, whose sort flag is
        // read here.
        if (event.getCode() == 7 && getActivity() != null && getActivity() instanceof TagDetailActivity) {
            sortHot = ((TagDetailActivity) getActivity()).isSortHot();
            // the sort order changed, so reload from the first page
            mPage = 1;
            getPresenter().getBlog(tagId, 2, mPage, 15, sortHot, true);
        }
    }

    @Override
    public void onLikeError(Throwable e) {
    }
}
