/*
 * Shows a paged, pull-to-refresh list of novels for one region, opened through the /home/more
 * route with regionId, title and page extras. initViews builds the adapter and list, so it must
 * run before initData attaches listeners to that adapter. initListeners then sets the bar title
 * and asks MorePresenter for the page held in initialState, a field of the base activity.
 * Load-more increments that page, while refresh and retry reset it to 1. onList replaces rows on
 * page 1 and appends them on later pages, and tapping a row routes to /read/novel.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.component.footer.LibraryMoreFooter;
import com.garrolin.apphome.presenter.MorePresenter;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.ui.adapter.MoreAdapter;
import com.garrolin.apphome.ui.contract.MoreContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.decoration.VerticalDeco;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.track.UmengEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 二级书城
 */
@Route(path = "/home/more")
public class MoreActivity extends BasePresenterActivity<MorePresenter> implements MoreContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * These three are filled from intent extras of the same names by the matching ARouter injector
     * before use.
     */
    @Autowired(name = "regionId")
    int regionId;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "page")
    String page;

    private MoreAdapter moreAdapter;
    private LibraryMoreFooter footer;

    @Override
    protected void initComponents() {
        super.initComponents();
        // page and title are passed to the event tracker, so a route opened without these extras
        // reports nulls.
        UmengEventTracker.onPageCountWithSecond(page, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_more;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        barView.setTitle(title);
        // No paging listener is set here; the first request relies on initialState already holding
        // the starting page.
        getPresenter().loadMore(regionId, initialState);
    }

    @Override
    protected void initData() {
        super.initData();
        // moreAdapter is created in initViews; if this ran first, the calls below would throw on a
        // null adapter.
        moreAdapter.setOnItemClickListener(this::onItemClick);
        moreAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::onStateRetry);
    }

    @Override
    protected void initViews() {
        moreAdapter = new MoreAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(moreAdapter);
        rvList.addItemDecoration(new VerticalDeco(10, 0));
        footer = new LibraryMoreFooter(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The resource id is turned into a String by concatenating it with an empty string,
        // because the reader route takes novel_id as a String.
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", moreAdapter.getItem(position).getResourceId() + "")
                .withString("page_from", "书城二级")
                .withString("title_from", title)
                .navigation();
    }

    private void onLoadMore() {
        // Advance before requesting, so after page 1 the first load-more asks for page 2.
        initialState++;
        getPresenter().loadMore(regionId, initialState);
    }

    private void onRefresh(RefreshLayout layout) {
        // Refresh always restarts at page 1, so onList will replace the rows instead of appending
        // them.
        initialState = 1;
        getPresenter().loadMore(regionId, initialState);
    }

    private void onStateRetry() {
        initialState = 1;
        getPresenter().loadMore(regionId, initialState);
    }

    /**
     * The branch depends on initialState, so it must still hold the page that was requested when
     * the result arrives.
     */
    @Override
    public void onList(List<NovelRec> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        moreAdapter.removeAllFooterView();
        if (initialState == 1) {
            if (list.isEmpty()) {
                moreAdapter.setList(new ArrayList<>());
                moreAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                moreAdapter.setList(list);
                // A page shorter than 15 rows is taken as the last one. For example, 12 rows stops
                // further loading and shows the footer, while exactly 15 rows leaves loading open.
                if (list.size() < 15) {
                    moreAdapter.setLoadMoreEnd(true);
                    moreAdapter.setFooterView(footer);
                } else {
                    moreAdapter.loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page means there is no more data, so the counter steps back to
                // the last page that actually returned rows.
                initialState--;
                moreAdapter.loadMoreEnd();
            } else {
                moreAdapter.addData(list);
                if (list.size() < 15) {
                    moreAdapter.setLoadMoreEnd(true);
                    moreAdapter.setFooterView(footer);
                } else {
                    moreAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // When getData() is empty the whole screen shows the error. Otherwise the loaded rows stay and
        // paging is closed with the footer.
        if (moreAdapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            moreAdapter.setFooterView(footer);
            moreAdapter.setLoadMoreEnd(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so the start and end events pair up.
        MobclickAgent.onPageEnd("LibraryMore");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LibraryMore");
    }
}
