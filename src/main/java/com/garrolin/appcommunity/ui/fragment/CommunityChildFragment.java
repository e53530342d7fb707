/*
 * Lists the posts of one channel page by page, with an optional header of channel shortcuts and
 * the channel's top posts placed before the first page. Loads start from initData, the load-more
 * footer, the state view retry and tag-16 events, each calling loadBlog with channel and the
 * shared page counter; onBlogResult and onBlogError report back. Post actions from BlogActions
 * reach the presenter through the Handler methods, and their replies update the adapter through
 * BlogActions again.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.header.ChannelHeader;
import com.garrolin.appcommunity.presenter.CommunityChildPresenter;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.ui.adapter.BlogActions;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts of one channel, paged, with an optional header of channel shortcuts taken from the first
 * page; the channel's top posts lead the first page.
 */
public class CommunityChildFragment extends BasePresenterFragment<CommunityChildPresenter> implements
        CommunityChildContract.IView, BlogActions.Handler {
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private BlogAdapter mAdapter;
    private ChannelHeader mHeader;
    /**
     * channel and index come from the fragment arguments through
     * CommunityChildFragment$$ARouter$$Autowired.inject; missing keys give 0.
     */
    @Autowired
    int channel;
    @Autowired
    int index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_child;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> BlogActions.open(mAdapter.getItem(position)));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request and rolled back in onBlogResult or onBlogError if the
            // page comes back empty or fails.
            page++;
            getPresenter().loadBlog(channel, page, "");
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                BlogActions.onChildClick(getActivity(), mAdapter, view, position, this));
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadBlog(channel, page, "");
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadBlog(channel, page, "");
    }

    @Override
    public void onBlogError(Throwable e) {
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onBlogResult(List<Blog> blogList, List<ChannelJump> channelJumps, List<Blog> tops) {
        stateView.showContent();
        // The header is built once, on the first page that has shortcuts, and later first pages
        // only swap its data; a first page without shortcuts leaves any existing header in place.
        if (channelJumps != null && !channelJumps.isEmpty() && page == 1) {
            if (mHeader == null) {
                mHeader = new ChannelHeader(getActivity(), channelJumps);
                mAdapter.setHeaderView(mHeader);
            } else {
                mHeader.setDatas(channelJumps);
            }
        }
        if (page == 1) {
            // Top posts, which may be null, go before the regular posts only on page 1; later
            // pages ignore tops.
            List<Blog> list = new ArrayList<>();
            if (tops != null) {
                list.addAll(tops);
            }
            list.addAll(blogList);
            mAdapter.setList(list);
            // The empty state shows only when there are neither posts nor shortcuts, since the
            // header alone counts as content.
            if (list.isEmpty() && (channelJumps == null || channelJumps.isEmpty())) {
                stateView.showEmpty();
            }
        } else if (blogList.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(blogList);
        }
        // Paging counts blogList alone, not tops. 3 tops plus 15 posts keeps loading open, while 3
        // tops plus 10 posts on page 1 ends it with the footer hidden; blogList must be non-null
        // here.
        if (blogList.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void like(int postId, int position) {
        getPresenter().likeBlog(postId, position);
    }

    @Override
    public void unlike(int postId, int position) {
        getPresenter().unlikeBlog(postId, position);
    }

    @Override
    public void delete(int postId, int position) {
        getPresenter().deleteBlog(postId, position);
    }

    @Override
    public void report(int postId, int reason) {
        // Posts are always reported with fixed second and third arguments 1 and 0; only postId and
        // reason vary.
        getPresenter().reportBlog(postId, 1, 0, reason);
    }

    @Override
    public void share(int postId, int position) {
        getPresenter().shareBlog(postId, position);
    }

    @Override
    public void onLikeBlogSucc(int position, String postId, boolean isRemove) {
        // The flag is inverted for BlogActions.onLike: a removed like passes false, an added one
        // passes true.
        BlogActions.onLike(mAdapter, position, !isRemove);
    }

    @Override
    public void onLikeError(Throwable e, String postId) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDeleteBlogSucc(int position) {
        BlogActions.onDelete(mAdapter, position);
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        BlogActions.onShare(mAdapter, position);
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
    }

    @Override
    protected void onEvent(TaggedValue event) {
        super.onEvent(event);
        // 16: 发帖后刷新
        if (event.getTag() == 16) {
            // Resets to page 1 so that onBlogResult replaces the whole list, header data and top
            // posts included, rather than appending to it.
            page = 1;
            getPresenter().loadBlog(channel, page, "");
        }
    }
}
