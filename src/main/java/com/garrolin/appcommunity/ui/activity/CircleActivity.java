/*
 * Loads a book's circle detail and its posts through CirclePresenter and renders what it calls
 * back with. initData and pull-to-refresh both request the detail and page 1 of posts. The detail
 * arrives in onResult and is kept in mDetail; posts arrive in onListResult and are paged in steps
 * of 15 by the shared counter initialState. Follow taps from either header go through one handler,
 * guarded by an in-flight flag that the follow and unfollow callbacks clear. Post row actions go
 * through BlogActions, which calls the Handler methods here; these forward to the presenter, whose
 * replies return through the on...Succ and on...Error methods.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.CircleBarHeader;
import com.garrolin.appcommunity.component.header.CircleDetailHeader;
import com.garrolin.appcommunity.presenter.CirclePresenter;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.adapter.BlogActions;
import com.garrolin.appcommunity.ui.adapter.BlogAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.BlogDecoration;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.helper.manager.UserAccessChecker;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Book circle: the book's circle header with follow, and its posts, hot or new.
 */
@Route(path = "/community/tag/circle")
public class CircleActivity extends BasePresenterActivity<CirclePresenter> implements CancelAdapt, CircleContract.IView,
        BlogActions.Handler {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * Filled by the injector before initData, and passed as the key of every circle, list and
     * follow request.
     */
    @Autowired(name = "novel_id")
    String bookId;
    @BindView(R.id.viewBar)
    CircleBarHeader viewBar;
    @BindView(R.id.viewDetail)
    CircleDetailHeader viewDetail;
    @BindView(R.id.viewSort)
    SortView viewSort;
    private BlogAdapter mAdapter;
    private CircleDetail mDetail;
    /**
     * The current sort order. Load-more and refresh reuse it, so every later page keeps the order
     * the sort view last chose.
     */
    private boolean sortHot = true;
    /**
     * True from the start of a follow or unfollow request until its success or error callback
     * arrives. While it is true, further follow taps are ignored, so one tap sends one request.
     */
    private boolean followRequesting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_circle;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ImmersionBar.with(this).reset().statusBarDarkFont(false)
                .statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected void initViews() {
        mAdapter = new BlogAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 with the app bar fully expanded and grows negative as it
            // scrolls. The compact bar shows only at exactly minus 100dp: if dp2px(100) gives 300,
            // then only at offset -300.
            if (verticalOffset + SizeUtils.dp2px(100) == 0) {
                viewBar.setVisibility(View.VISIBLE);
            } else {
                viewBar.setVisibility(View.GONE);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> BlogActions.open(mAdapter.getItem(position)));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            initialState++;
            // The page is advanced before the request. The 15 is the page size that onListResult
            // compares against, and false means the list does not scroll back to the top.
            getPresenter().loadBlogs(bookId, 1, initialState, 15, sortHot, false);
        });
        viewSort.setOnViewSortClickListener(sortHot -> {
            this.sortHot = sortHot;
            initialState = 1;
            // A sort change restarts at page 1 with isBackTop true, so onListResult scrolls the
            // list to the top for the new order.
            getPresenter().loadBlogs(bookId, 1, initialState, 15, this.sortHot, true);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                BlogActions.onChildClick(this, mAdapter, view, position, this));
        mFreshView.setOnRefreshListener(refreshLayout -> {
            initialState = 1;
            // Refresh reloads the detail and page 1 together. Each of the four result and error
            // callbacks calls finishRefresh, so the spinner stops at the first reply.
            getPresenter().loadCircle(bookId);
            getPresenter().loadBlogs(bookId, 1, initialState, 15, sortHot, false);
        });
        // Both headers share one handler, and their id and flag arguments are ignored. mDetail
        // alone decides whether to follow or unfollow.
        viewDetail.setOnFollowClickListener((id, flag) -> onFollowClick());
        viewBar.setOnFollowClickListener((id, flag) -> onFollowClick());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadCircle(bookId);
        getPresenter().loadBlogs(bookId, 1, initialState, 15, sortHot, false);
    }

    private void onFollowClick() {
        // Taps are dropped while a request is in flight, before the detail has loaded, or when the
        // access check fails.
        if (followRequesting || mDetail == null || !UserAccessChecker.getInstance().checkAccess(this)) {
            return;
        }
        if (!mDetail.isFollowed()) {
            followRequesting = true;
            getPresenter().followCircle(bookId);
        } else {
            // Unfollowing needs confirmation. The flag is set only on confirm, so cancelling
            // leaves follow taps enabled.
            DialogHelper.show(this, new CommonBottomDialog(this, "确定不再关注了吗", "不再关注", "取消",
                    new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            followRequesting = true;
                            getPresenter().unfollowCircle(bookId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }));
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(CircleDetail circleDetail) {
        // Kept for the follow toggle and the publish button. Both do nothing until this first
        // result arrives.
        mDetail = circleDetail;
        mFreshView.finishRefresh();
        // Requests a blurred copy of the cover by appending a processing query to its URL, then
        // center-crops it and crossfades it into the background over 450 ms.
        Glide.with(this).load(circleDetail.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions().transform(new CenterCrop()))
                .transition(DrawableTransitionOptions.withCrossFade(450)).into(ivBg);
        viewDetail.setCircleDetail(circleDetail);
        viewBar.setCircleDetail(circleDetail);
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onListResult(List<Blog> blogs, boolean isBackTop) {
        viewSort.setVisibility(View.VISIBLE);
        mFreshView.finishRefresh();
        // Page 1 replaces the list, and it scrolls to the top only when asked and the list is
        // non-empty. A later empty page steps the counter back; any other later page appends.
        if (initialState == 1) {
            mAdapter.setList(blogs);
            if (isBackTop && !blogs.isEmpty()) {
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else if (blogs.isEmpty()) {
            initialState--;
        } else {
            mAdapter.addData(blogs);
        }
        // A short page ends paging, with true passed only when the counter is 1. For example, an
        // empty page 2 steps back to 1 and so gets loadMoreEnd(true), while 4 posts on page 3 give
        // loadMoreEnd(false).
        if (blogs.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(initialState == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
        // A failed later page steps the counter back and marks the load failed, so the next
        // load-more asks for the same page again. A failed page 1 leaves the list untouched.
        if (initialState > 1) {
            initialState--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Always clears the in-flight flag. It changes mDetail in place and redraws both headers only
     * when the state actually differs, with no reload of the circle.
     */
    private void setFollowed(boolean followed) {
        followRequesting = false;
        if (mDetail != null && mDetail.isFollowed() != followed) {
            mDetail.setFollowed(followed);
            viewDetail.setCircleDetail(mDetail);
            viewBar.setCircleDetail(mDetail);
        }
    }

    @Override
    public void onFollowSucc() {
        setFollowed(true);
    }

    @Override
    public void onFollowError() {
        // Clearing the flag without touching mDetail leaves the button as it was, so the user can
        // tap again.
        followRequesting = false;
    }

    @Override
    public void onRemoveSucc() {
        setFollowed(false);
    }

    @Override
    public void onRemoveError() {
        followRequesting = false;
    }

    @Override
    public void like(int postId, int position) {
        // The Handler methods are called by BlogActions with the row position, which the presenter
        // hands back in its callbacks so the right row is updated.
        getPresenter().likeBlog(postId, position);
    }

    @Override
    public void unlike(int postId, int position) {
        getPresenter().cancelBlogLike(postId, position);
    }

    @Override
    public void delete(int postId, int position) {
        getPresenter().deleteBlog(postId, position);
    }

    @Override
    public void report(int postId, int reason) {
        getPresenter().reportBlog(postId, 1, 0, reason);
    }

    @Override
    public void share(int postId, int position) {
        getPresenter().shareBlog(postId, position);
    }

    @Override
    public void onLikeBlogSucc(int position, String postId, boolean isLike) {
        // Updates the row at the position passed to like or unlike through the shared BlogActions
        // helper.
        BlogActions.onLike(mAdapter, position, isLike);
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

    @OnClick({R.id.iv_left, R.id.iv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            if (mDetail == null || !UserAccessChecker.getInstance().checkAccess(this)) return;
            // Opens the publish screen with this book preselected as a tag built from the loaded
            // detail. That is why it needs mDetail and a passed access check.
            ARouter.getInstance().build("/community/publish")
                    .withSerializable("fromTag", new TagItem(String.valueOf(mDetail.getBookId()), mDetail.getBookName(), "1"))
                    .navigation();
        } else if (id == R.id.iv_left) {
            finish();
        }
    }
}
