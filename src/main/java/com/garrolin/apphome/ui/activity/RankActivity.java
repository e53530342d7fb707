/*
 * Shows ranking lists of novels, with a vertical tab column for rank types, a horizontal row of
 * category filters and a sort header. Loading runs as a chain. initListeners requests the filter
 * categories, then onParams or onParamsError requests the tabs. onSortTab then picks a tab and a
 * sort value and loads page 1 of novels. Any tab, filter or sort change resets initialState to 1
 * and reloads through loadNovels. loadNovels does nothing until a tab, a filter and a sort value
 * are all selected. Optional extras preselect the tab, sort value and filter.
 */
package com.garrolin.apphome.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.apphome.presenter.RankPresenter;
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.adapter.SortNovelAdapter;
import com.garrolin.apphome.ui.adapter.SortParamAdapter;
import com.garrolin.apphome.ui.adapter.SortTabAdapter;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.track.UmengEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 排行榜
 */
@Route(path = "/home/rank")
public class RankActivity extends BasePresenterActivity<RankPresenter> implements RankContract.IView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R.id.rv_params)
    MyRecyclerView rvParams;
    @BindView(R.id.headerSort)
    SortHeader headerSort;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.stateView)
    StateView stateView;

    /**
     * The injector fills these; each is used only to preselect an entry whose key matches, and
     * null means the defaults are kept.
     */
    @Autowired(name = "rankCode")
    String rankCode;
    @Autowired(name = "countType")
    String countType;
    @Autowired(name = "classifyId")
    String classifyId;

    private LinearLayoutManager layoutManager;
    private SortTabAdapter tabAdapter;
    private SortParamAdapter paramAdapter;
    private SortNovelAdapter novelAdapter;
    private List<SortParams> paramsList;
    private List<SortNovel> novelList;
    /**
     * The local "全部" entry is always placed first in the filter list and is the default filter.
     */
    private SortParams allParams;
    private SortParams selectedParams;
    /**
     * selectedTab, selectedParams and selectedValue together form the query; loadNovels sends
     * nothing while any of them is null.
     */
    private SortTab selectedTab;
    private SortValue selectedValue;

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_rank;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The list and the default entry must exist before the request, because onParams writes
        // into paramsList when the result arrives.
        paramsList = new ArrayList<>();
        allParams = new SortParams("全部");
        selectedParams = allParams;
        getPresenter().loadSortParams(0);
    }

    @Override
    protected void initData() {
        super.initData();
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
        paramAdapter.setOnItemClickListener((adapter, view, position) -> onParamClick(adapter, view, position));
        novelAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        novelAdapter.setOnItemClickListener((adapter, view, position) -> onNovelClick(adapter, view, position));
        headerSort.setOnSortChangeListener(this::onSortValueChanged);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::onStateRetry);
    }

    @Override
    protected void initViews() {
        novelList = new ArrayList<>();
        tabAdapter = new SortTabAdapter(this);
        rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        // Setting the change duration to 0 redraws rows changed in place, such as a new selection
        // highlight, without the default cross-fade.
        if (null != rvTab.getItemAnimator()) {
            rvTab.getItemAnimator().setChangeDuration(0);
        }

        paramAdapter = new SortParamAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvParams.setLayoutManager(layoutManager);
        rvParams.setAdapter(paramAdapter);

        novelAdapter = new SortNovelAdapter(this);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(novelAdapter);
        if (null != rvList.getItemAnimator()) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * A tab with no sort values sets selectedValue to null, so the reload below silently sends
     * nothing and the header keeps its previous values.
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.setSelectedPosition(position);
        SortTab tab = tabAdapter.getItem(position);
        selectedTab = tab;
        if (selectedTab == null || selectedTab.getCountTypeList() == null || selectedTab.getCountTypeList().isEmpty()) {
            selectedValue = null;
        } else {
            selectedValue = selectedTab.getCountTypeList().get(0);
            if (selectedTab != null) {
                headerSort.setValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), 0);
            }
        }
        initialState = 1;
        loadNovels(initialState);
        UmengEventTracker.onPageCountWithSecond("排行榜", selectedTab.getRankName());
    }

    /**
     * Changing the filter keeps the current tab and sort value and restarts at page 1.
     */
    private void onParamClick(BaseQuickAdapter adapter, View view, int position) {
        paramAdapter.setSelectedPosition(position);
        selectedParams = paramAdapter.getItem(position);
        initialState = 1;
        loadNovels(initialState);
    }

    private void onSortValueChanged(SortValue value) {
        selectedValue = value;
        initialState = 1;
        loadNovels(initialState);
    }

    /**
     * If no tab was ever selected, for example because the tab request failed, refresh retries the
     * tab list instead of the novels.
     */
    private void onRefresh(RefreshLayout layout) {
        if (selectedTab == null) {
            getPresenter().loadSortTab();
            return;
        }
        initialState = 1;
        loadNovels(initialState);
    }

    /**
     * Same recovery as refresh: without a tab the chain restarts from the tab request.
     */
    private void onStateRetry() {
        if (selectedTab == null) {
            getPresenter().loadSortTab();
            return;
        }
        initialState = 1;
        loadNovels(initialState);
    }

    /**
     * The page argument is passed through unchanged; the caller keeps initialState in step with
     * it.
     */
    private void loadNovels(int page) {
        if (selectedTab == null || selectedParams == null || selectedValue == null) {
            return;
        }
        getPresenter().loadSortNovel(selectedTab.getRankCode(), selectedValue.getValue(), selectedParams.getClassifyId(), page);
    }

    private void onLoadMore() {
        // The pre-increment makes the first load-more after page 1 request page 2.
        loadNovels(++initialState);
    }

    private void onNovelClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", novelAdapter.getItem(position).getBookId())
                .withString("page_from", "排行榜")
                .withString("title_from", selectedTab.getRankName())
                .navigation();
    }

    /**
     * The list is rebuilt from scratch, so the "全部" entry stays at index 0 and server entries
     * follow. With classifyId set, the loop has no break, so the last matching entry wins. If
     * nothing matches, the current selection stays unchanged. The tab request is issued only at
     * the end, so tabs always load after the filters.
     */
    @Override
    public void onParams(List<SortParams> list) {
        paramsList.clear();
        paramsList.add(allParams);
        paramsList.addAll(list);
        paramAdapter.setList(paramsList);
        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < paramsList.size(); i++) {
                if (TextUtils.equals(paramsList.get(i).getClassifyId(), classifyId)) {
                    paramAdapter.setSelectedPosition(i);
                    selectedParams = paramAdapter.getItem(i);
                }
            }
        }
        getPresenter().loadSortTab();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Rank");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Rank");
    }

    @Override
    public void onParamsError() {
        // A failed filter request still goes through onParams, leaving only the "全部" entry so that
        // the tab chain continues.
        onParams(new ArrayList<>());
    }

    /**
     * The page-size threshold here is 10. For example, a first page of 7 rows ends loading, and
     * exactly 10 rows keeps it open. Page 1 also scrolls back to the top because its rows replace
     * the old ones.
     */
    @Override
    public void onSortNovel(List<SortNovel> list) {
        headerSort.setVisibility(View.VISIBLE);
        mFreshView.stopRefresh();
        stateView.showContent();
        if (initialState == 1) {
            if (list.isEmpty()) {
                novelAdapter.setList(new ArrayList<>());
                novelAdapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                novelAdapter.setList(list);
                if (list.size() < 10) {
                    novelAdapter.loadMoreEnd();
                } else {
                    novelAdapter.loadMoreComplete();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (list.isEmpty()) {
                // An empty later page ends paging, and the counter drops back to the last page
                // that returned rows.
                initialState--;
                novelAdapter.loadMoreEnd();
            } else {
                novelAdapter.addData(list);
                if (list.size() < 10) {
                    novelAdapter.loadMoreEnd();
                } else {
                    novelAdapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * On page 1 the list is cleared and the full-screen error shown. On later pages the loaded
     * rows stay, and a toast plus loadMoreEnd stops further paging.
     */
    @Override
    public void onSortNovelError(Throwable e) {
        mFreshView.stopRefresh();
        if (initialState == 1) {
            novelAdapter.setList(new ArrayList<>());
            stateView.showError(e);
        } else {
            ToastUtils.showShort(e.getMessage());
            novelAdapter.loadMoreEnd();
        }
    }

    /**
     * An empty tab list changes nothing and loads no novels. The default is the first tab. A
     * rankCode match overrides it, and with no break the last match wins. countType is compared
     * with each sort value's display text, not its value, and the matching index is passed to the
     * header.
     */
    @Override
    public void onSortTab(List<SortTab> list) {
        if (!list.isEmpty()) {
            tabAdapter.setList(list);
            selectedTab = list.get(0);
            if (!TextUtils.isEmpty(rankCode)) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getRankCode(), rankCode)) {
                        selectedTab = list.get(i);
                        tabAdapter.setSelectedPosition(i);
                    }
                }
            }
            if (selectedTab.getCountTypeList() == null || selectedTab.getCountTypeList().isEmpty()) {
                selectedValue = null;
            } else {
                selectedValue = selectedTab.getCountTypeList().get(0);
                headerSort.setValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), 0);
                if (!TextUtils.isEmpty(countType)) {
                    for (int i = 0; i < selectedTab.getCountTypeList().size(); i++) {
                        if (TextUtils.equals(countType, selectedTab.getCountTypeList().get(i).getText())) {
                            selectedValue = selectedTab.getCountTypeList().get(i);
                            headerSort.setValues(selectedTab.getCountTypeList(), selectedTab.getRemark(), i);
                        }
                    }
                }
            }
            initialState = 1;
            loadNovels(initialState);
        }
    }

    @Override
    public void onSortError(Throwable e) {
        // Tab loading errors replace the whole screen, and both refresh and retry then request the
        // tabs again while selectedTab is null.
        mFreshView.stopRefresh();
        stateView.showError(e);
    }
}
