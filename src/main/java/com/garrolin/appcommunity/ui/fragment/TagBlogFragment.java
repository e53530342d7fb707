/*
 * Shows a tag's posts page by page in a list, with a state view for the empty and error cases.
 * Every load goes through the presenter's loadBlogs and comes back through onListResult or
 * onListError. Both read the shared page counter to decide between replacing the list and
 * appending to it. Row actions pass through BlogActions to the handler methods here, and the
 * presenter's success callbacks update the row through BlogActions again.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.TagBlogPresenter;
import com.garrolin.appcommunity.ui.activity.TagDetailActivity;
import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.appcommunity.ui.adapter.BlogActions;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.List;

/**
 * Posts under a tag, hot or new as the host's sort view says; events 7 (sort) and 21 (refresh)
 * reload from page 1.
 */
public class TagBlogFragment extends BasePresenterFragment<TagBlogPresenter> implements TagBlogContract.IView,
        BlogActions.Handler {
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * TagBlogFragment$$ARouter$$Autowired writes this field, so it cannot be private. It stays
     * null when the "tagId" argument is absent, and every load passes it on unchanged.
     */
    String tagId;
    private BlogAdapter mAdapter;
    /**
     * This is true until a tag 7 event copies the host activity's sort order in. Every later load,
     * including load-more, uses the new value.
     */
    private boolean sortHot = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_blog;
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(getActivity());
        // The list must use a LinearLayoutManager, because onListResult casts to that class to
        // scroll back to the top.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> BlogActions.open(mAdapter.getItem(position)));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request. onListResult or onListError lowers it again
            // when that page comes back empty or fails, so the next load-more asks for the same
            // page.
            page++;
            getPresenter().loadBlogs(tagId, 2, page, 15, sortHot, false);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                BlogActions.onChildClick(getActivity(), mAdapter, view, position, this));
        stateView.setOnStateListener(() -> reload(false));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadBlogs(tagId, 2, page, 15, sortHot, false);
    }

    private void reload(boolean backTop) {
        page = 1;
        // 15 is the page size, and onListResult treats any shorter result as the last page.
        getPresenter().loadBlogs(tagId, 2, page, 15, sortHot, backTop);
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void onListResult(List<Blog> list, boolean backTop) {
        stateView.showContent();
        // Example: a load-more for page 3 that returns 7 posts appends them and ends paging. One
        // that returns none sets page back to 2. Exactly 15 posts marks the load complete, so
        // another page can be requested.
        boolean firstPage = page == 1;
        if (firstPage) {
            mAdapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
            } else if (backTop) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else if (list.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(list);
        }
        if (list.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(firstPage);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable e) {
        // On page 1 there is no list to fall back on, so the error view takes over, and its retry
        // calls reload(false).
        if (page == 1) {
            stateView.showError(e);
        } else {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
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
        getPresenter().report(postId, 1, 0, reason);
    }

    @Override
    public void share(int postId, int position) {
        getPresenter().share(postId, position);
    }

    @Override
    public void onLikeBlogSucc(int position, String postId, boolean isRemove) {
        // isRemove is inverted, so a removed like reaches onLike as false.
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
    protected void onEvent(TaggedValue event) {
        super.onEvent(event);
        // Tag 7 is handled only when the host is TagDetailActivity, because the sort order is read
        // from that activity, and the reload then scrolls to the top. Tags other than 7 and 21 are
        // left to the base class.
        if (event.getTag() == 7 && getActivity() instanceof TagDetailActivity) {
            sortHot = ((TagDetailActivity) getActivity()).getSortOrder();
            reload(true);
        } else if (event.getTag() == 21) {
            reload(false);
        }
    }
}
