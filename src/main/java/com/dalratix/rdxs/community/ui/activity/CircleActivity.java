package com.dalratix.rdxs.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.SortView;
import com.dalratix.rdxs.community.component.header.CircleBarHeader;
import com.dalratix.rdxs.community.component.header.CircleDetailHeader;
import com.dalratix.rdxs.community.manager.PublishManager;
import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.CircleDetail;
import com.dalratix.rdxs.community.server.entity.blog.TagItem;
import com.dalratix.rdxs.community.ui.adapter.BlogAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.BlogDecoration;
import com.dalratix.rdxs.community.ui.contract.CircleContract;
import com.dalratix.rdxs.community.ui.presenter.CirclePresenter;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Circle page for one book. It shows the circle header over a blurred cover, plus a paged blog
 * list that can be re-sorted.
 */
public class CircleActivity extends BasePresenterActivity<CirclePresenter> implements CancelAdapt, CircleContract.IView {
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
     * Filled from the "bookId" extra by the injector before initData runs.
     */
    String bookId;
    @BindView(R.id.viewBar)
    CircleBarHeader viewBar;
    @BindView(R.id.viewDetail)
    CircleDetailHeader viewDetail;
    @BindView(R.id.viewSort)
    SortView viewSort;
    private BlogAdapter mAdapter;
    private CircleDetail mDetail;
    private boolean sortHot = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_circle;
    }

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this).reset().statusBarDarkFont(false)
                .statusBarColor(R.color.transparent).init();
    }

    @Override
    protected void initView() {
        mAdapter = new BlogAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new BlogDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // show the compact bar once the header is fully collapsed
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // This is an exact equality test. The bar shows only when the offset is exactly minus
            // 100dp in pixels (for example -300 at density 3) and hides at every other offset.
            if (verticalOffset + SizeUtils.dp2px(100) == 0) {
                viewBar.setVisibility(View.VISIBLE);
            } else {
                viewBar.setVisibility(View.GONE);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Blog blog = mAdapter.getItem(position);
            if (blog != null) {
                ARouter.getInstance()
                        .build("/home/blog_detail")
                        .withInt("postId", blog.getPostId())
                        .navigation();
            }
        });
        // The page size of 15 must match the "< 15" end check in onListResult, so change both
        // together.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
        }, rvList);
        // The lambda parameter shadows the field, hence this.sortHot. A new sort restarts from
        // page 1 and asks to scroll back to the top.
        viewSort.setOnViewSortClickListener(sortHot -> {
            this.sortHot = sortHot;
            mPage = 1;
            getPresenter().getBlog(bookId, 1, mPage, 15, this.sortHot, true);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only posts not yet liked send a request. The item stays unliked until
            // onLikeBlogSucc.
            if (view.getId() == R.id.rl_like && !mAdapter.getItem(position).isThumb()) {
                getPresenter().likeBlog(mAdapter.getItem(position).getPostId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getCircle(bookId);
        getPresenter().getBlog(bookId, 1, mPage, 15, sortHot, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResult(CircleDetail circleDetail) {
        mDetail = circleDetail;
        mFreshView.finishRefresh();
        // blurred cover image as the header background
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
        if (mPage == 1) {
            if (blogs.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.setNewData(blogs);
                if (blogs.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (isBackTop) {
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }
        } else {
            if (blogs.isEmpty()) {
                // Undo the load-more increment so the next attempt asks for the same page again.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(blogs);
                if (blogs.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }

    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onLikeError(Throwable e) {
    }

    @Override
    public void onLikeBlogSucc(int position) {
        // The list may have been replaced while the request was in flight, so an out-of-range
        // position is dropped.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getItem(position).addThumb();
            mAdapter.getItem(position).setIsThumb("1");
            // Adapter positions count header rows, so the data index is shifted by the header
            // count.
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Publishing needs the circle detail to be loaded. The circle is passed as a
                // preselected TagItem built from its book id and name, with "1" as the third
                // argument.
                if (mDetail == null) return;
                if (!PublishManager.getInstance().canPublish(this)) return;
                ARouter.getInstance().build("/home/publish")
                        .withSerializable("fromTag", new TagItem(String.valueOf(mDetail.getBookId()), mDetail.getBookName(), "1"))
                        .navigation();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
