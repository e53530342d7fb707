/*
 * Shows a filterable, paged list of books. The route parameters seed a RepoHeader of filter
 * choices, and each change of those choices, each pull-to-refresh and each load-more asks the
 * presenter for a page through loadRepo, using initialState as the page counter. Answers arrive in
 * onRepo or onRepoError, which replace the list on page 1, append on later pages, and drive the
 * load-more footer and the header's empty or error view. initData needs initViews to have run
 * already, because it uses the adapter and the header made there. A floating bar repeats the
 * chosen filters once the header scrolls away.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.header.RepoHeader;
import com.garrolin.apphome.presenter.RepoPresenter;
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.apphome.ui.adapter.RepoAdapter;
import com.garrolin.apphome.ui.contract.RepoContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签书库
 */
@Route(path = "/home/repo")
public class RepoActivity extends BasePresenterActivity<RepoPresenter> implements RepoContract.IView {

    /**
     * Each of these five fields is filled from an Intent extra by the injector and may be null
     * when the caller passed no value. The header's filter callback later overwrites them.
     */
    @Autowired(name = "type")
    String paramType;
    @Autowired(name = "word")
    String paramWord;
    @Autowired(name = "state")
    String paramState;
    @Autowired(name = "free")
    String paramFree;
    @Autowired(name = "rank")
    String paramRank;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.tv_params)
    TextView tvParams;
    @BindView(R2.id.rl_params)
    RelativeLayout rlParams;
    @BindView(R2.id.barView)
    BarView barView;

    private RepoHeader header;
    private RepoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int collapseHeight = SizeUtils.dp2px(210);

    /**
     * These two are not route parameters. They stay null until the header's filter callback
     * reports a choice, so any request made before that sends null for both.
     */
    private String category, region;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_label;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Asks for the filter options; the answer comes back through onParams or onParamsError.
        getPresenter().loadParams();
    }

    @Override
    protected void initData() {
        super.initData();
        // Refreshing restarts at page 1 with the current filters, so onRepo replaces the list
        // instead of appending to it.
        mFreshView.setOnRefreshListener(refreshLayout -> {
                    initialState = 1;
                    getPresenter().loadRepo(paramType, category, region, paramState, paramFree, paramRank, initialState);
                }
        );
        adapter.setOnItemClickListener((adapter, view, i) -> {
            ARouter.getInstance().build("/read/novel").withString("novel_id", String.valueOf(this.adapter.getItem(i).getBookId()))
                    .withString("page_from", "书库")
                    .withString("title_from", paramType)
                    .navigation();
        });
        // The page counter is advanced before the request is made. onRepo steps it back when that
        // page comes back empty.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            initialState++;
            getPresenter().loadRepo(paramType, category, region, paramState, paramFree, paramRank, initialState);
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // show the floating params bar once the header is scrolled out of view
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    // Visibility is checked before it is set, so the frequent scroll callbacks
                    // change the view only when its state actually flips.
                    if (rlParams.getVisibility() == View.GONE) {
                        rlParams.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rlParams.getVisibility() == View.VISIBLE) {
                        rlParams.setVisibility(View.GONE);
                    }
                }
            }
        });
        barView.setRightListener(view -> {
            ARouter.getInstance().build("/home/search").withString("from", "书库").navigation();
        });
    }

    @Override
    protected void initViews() {
        // The header starts from the route parameters. Its first callback stores all six filter
        // values, including category and region, and reloads from page 1. Its second callback puts
        // the summary text into the floating bar.
        header = new RepoHeader(this, paramType, paramWord, paramState, paramFree, paramRank,
                (type, category, region, state, free, rank) -> {
                    this.paramType = type;
                    this.category = category;
                    this.region = region;
                    this.paramState = state;
                    this.paramFree = free;
                    this.paramRank = rank;
                    initialState = 1;
                    getPresenter().loadRepo(paramType, category, region, paramState, paramFree, paramRank, initialState);
                },
                this::showParamsText);
        adapter = new RepoAdapter(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        // Once the header is added it sits at adapter position 0, which is the position that both
        // the scroll listener and the tv_params click rely on.
        adapter.addHeaderView(header);
    }

    @OnClick(R2.id.tv_params)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_params) {
            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            rlParams.setVisibility(View.GONE);
        }
    }

    @Override
    public void onParams(List<RepoParam> params) {
        if (header != null) {
            // posted, so the params reach the header after its first attach has run initView
            header.post(() -> header.setTypeParam(params));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Repo");
    }

    @Override
    public void onParamsError(Throwable t) {

    }

    @Override
    public void onRepo(List<NovelFrame> list) {
        mFreshView.finishRefresh();
        header.showLoading();
        // Page 1 replaces the list. A page with fewer than 15 items is treated as the last one: 12
        // items end load-more, while 15 items keep it open.
        if (initialState == 1) {
            if (list.isEmpty()) {
                adapter.setNewData(new ArrayList<>());
                adapter.showLoadMoreEnd();
                header.showEmpty();
            } else {
                adapter.setNewData(list);
                if (list.size() < 15) {
                    adapter.showLoadMoreEnd();
                } else {
                    adapter.resetLoadMoreState();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page holds nothing, so the counter goes back to the last page
                // that had data, for example from 3 to 2, and the footer is closed.
                initialState--;
                adapter.showLoadMoreEnd();
            } else {
                adapter.addData(list);
                if (list.size() < 15) {
                    adapter.showLoadMoreEnd();
                } else {
                    adapter.resetLoadMoreState();
                }
            }
        }
    }

    @Override
    public void onRepoError(Throwable t) {
        mFreshView.finishRefresh();
        ToastUtils.showLong(t.getMessage());
        header.showLoading();
        // With nothing listed, the header shows the error. When items are already shown, only the
        // footer is ended.
        if (adapter.getData().isEmpty()) {
            if (header != null) {
                header.showError(t);
            }
        } else {
            adapter.showLoadMoreEnd();
        }
    }

    /**
     * Passed to the header as its text callback; it fills the floating bar that appears after the
     * header scrolls out.
     */
    private void showParamsText(String text) {
        tvParams.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Repo");
    }
}
