/*
 * Shows one user's posts as a paged list and sends like, unlike, delete, report and share requests
 * from the rows to the presenter. All paths share the inherited page counter. Load-more raises it.
 * The state view retry and tag 34 events reset it to 1. onResult and onError read it to choose
 * between replacing the list, appending to it, or rolling the counter back. Action results return
 * through callbacks that update the row at the reported position or show a toast.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.UserBlogPresenter;
import com.garrolin.appcommunity.ui.contract.UserBlogContract;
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
 * A user's posts on their home page; event 34 reloads from page 1.
 */
public class UserBlogFragment extends BasePresenterFragment<UserBlogPresenter> implements UserBlogContract.IView,
        BlogActions.Handler {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private BlogAdapter mAdapter;
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_blog;
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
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
            // The page is raised before the request, and onResult or onError lower it again when
            // that page comes back empty or fails.
            page++;
            getPresenter().loadBlogs(userId, page);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                BlogActions.onChildClick(getActivity(), mAdapter, view, position, this));
        // A retry from the state view always restarts at page 1, so onResult replaces the list
        // instead of appending to it.
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadBlogs(userId, page);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadBlogs(userId, page);
    }

    @Override
    public void onResult(List<Blog> blogs) {
        // Content is shown first so that a following showEmpty can replace it when the first page
        // is empty.
        stateView.showContent();
        // Example: page 1 with 15 posts replaces the list and keeps load-more open. Page 3 with 0
        // posts moves the counter back to 2, so the next scroll asks for page 3 again.
        if (page == 1) {
            mAdapter.setList(blogs);
            if (blogs.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (blogs.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(blogs);
        }
        // Fewer than 15 posts means there is no further page. The flag is read after any rollback,
        // so an empty page 2 first drops the counter to 1 and then passes true.
        if (blogs.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed first load shows the error in the state view. A failed later page keeps the
        // rows already shown, undoes the increment and marks load-more as failed.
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
        // Only the post id and reason come from the caller; the two middle arguments are fixed
        // values.
        getPresenter().reportBlog(postId, 1, 0, reason);
    }

    @Override
    public void share(int postId, int position) {
        getPresenter().shareBlog(postId, position);
    }

    @Override
    public void onLikeBlogSucc(int position, String postId, boolean isRemove) {
        // isRemove is inverted here, so a successful unlike marks the row not liked and a
        // successful like marks it liked.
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
        // Tag 34 restarts from page 1 for the same user, so the result replaces the whole list.
        if (event.getTag() == 34) {
            page = 1;
            getPresenter().loadBlogs(userId, page);
        }
    }
}
