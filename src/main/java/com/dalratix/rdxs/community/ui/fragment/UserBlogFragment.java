package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.ui.adapter.BlogAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.BlogDecoration;
import com.dalratix.rdxs.community.ui.contract.UserBlogContract;
import com.dalratix.rdxs.community.ui.presenter.UserBlogPresenter;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a user's blog posts page by page. The page counter mPage is inherited, and page 1 is
 * treated as the first page.
 */
public class UserBlogFragment extends BasePresenterFragment<UserBlogPresenter> implements UserBlogContract.IView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private BlogAdapter mAdapter;
    int userId;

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
        // A tap opens the post detail. A null item is skipped so a stale position cannot start
        // navigation without a postId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog item = mAdapter.getItem(position);
            if (item != null) {
                ARouter.getInstance().build("/home/blog_detail").withInt("postId", item.getPostId()).navigation();
            }
        });
        // Advances the page before the request. onResult undoes this if the page comes back empty.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getUserBlog(userId, mPage);
        }, rvList);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A like is only sent while the post is not yet thumbed, so repeated taps cannot count
            // twice. The position goes along so onLikeBlogSucc can update the same row.
            if (view.getId() == R.id.rl_like) {
                if (!mAdapter.getItem(position).isThumb())
                    getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getUserBlog(userId, mPage);
    }

    @Override
    public void onLikeError(Throwable e) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Every response is checked against the page size of 15. For example, 15 items mean more may
     * follow, while 14 items mean the list has ended. A total of exactly 15 triggers one more
     * request, which comes back empty.
     */
    @Override
    public void onResult(List<Blog> blogs) {
        stateView.showContent();
        if (mPage == 1) {
            if (blogs.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                // Passing true hides the load-more footer, because the empty state view replaces
                // the list.
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(blogs);
                if (blogs.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        } else {
            if (blogs.isEmpty()) {
                // Rolls the page back to the last page that had data, so a later load asks for the
                // same next page again.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(blogs);
                if (blogs.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure on the first page shows the error state. A failure on a later page just ends
        // loading and keeps the rows already shown.
        if (mPage == 1)
            stateView.showError(e);
        else mAdapter.loadMoreEnd();
    }

    @Override
    public void onLikeBlogSucc(int position) {
        // The position was captured when the like was sent, and this check guards against the list
        // having shrunk since then.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).addThumb();
            mAdapter.getItem(position).setIsThumb("1");
            // Adapter positions include header rows, but getData() indexes do not, so the header
            // count is added here.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_blog;
    }
}
