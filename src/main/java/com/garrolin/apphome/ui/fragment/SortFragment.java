/*
 * Runs a ranking screen made of a vertical tab list, a strip of category params, a sort header and
 * a paged novel list with pull-to-refresh and load-more. RankPresenter answers the requests made
 * here through the RankContract.IView callbacks onSortTab, onParams, onSortNovel and
 * onSortNovelError. A local first tab (allTab) and a local "全部" params entry are added in front of
 * the server data. Choosing allTab turns rvParams into a two-column category grid; any other tab
 * shows a horizontal params row and loads novels by tab, sort value, category and page. The
 * inherited page counter is reset to 1 by every filter change, refresh and retry, raised by
 * load-more and lowered again when a later page comes back empty.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.apphome.presenter.RankPresenter;
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.adapter.SortGridAdapter;
import com.garrolin.apphome.ui.adapter.SortNovelAdapter;
import com.garrolin.apphome.ui.adapter.SortParamAdapter;
import com.garrolin.apphome.ui.adapter.SortTabAdapter;
import com.garrolin.apphome.ui.adapter.deco.SortDecoration;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.track.UmengEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment under this ARouter path so other modules can create it by path.
 */
@Route(path = "/home/fragment/sort")
public class SortFragment extends BasePresenterFragment<RankPresenter> implements RankContract.IView {
    @BindView(R2.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R2.id.rv_params)
    MyRecyclerView rvParams;
    @BindView(R2.id.headerSort)
    SortHeader headerSort;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.view_line)
    View mLine;

    /**
     * Holds allTab at index 0 followed by the server tabs, so tab position 0 always means the
     * local category tab.
     */
    private List<SortTab> tabs;
    private List<SortParams> params;
    /**
     * Unlike params, this list starts with allParams, because only the horizontal row offers the
     * "全部" choice.
     */
    private List<SortParams> allParamList;
    private SortParamAdapter paramAdapter;
    /**
     * Both layout managers are kept so that switchParamsLayout can move rvParams between list and
     * grid mode without building new ones.
     */
    private LinearLayoutManager linearLayoutManager;
    private SortGridAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;
    private SortNovelAdapter novelAdapter;
    private SortTabAdapter tabAdapter;
    private SortDecoration decoration;
    /**
     * A local marker tab, always compared by identity (==) to detect category mode.
     */
    private SortTab allTab;
    private SortTab currentTab;
    /**
     * A null value means the current tab has no sort values, and fetchNovels then clears the list
     * instead of sending a request.
     */
    private SortValue currentValue;
    private SortParams allParams;
    private SortParams currentParams;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sort;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initData() {
        super.initData();
        allParamList = new ArrayList<>();
        params = new ArrayList<>();
        tabs = new ArrayList<>();
        allTab = new SortTab("分类");
        allParams = new SortParams("全部");
        // Starting on allTab makes the first onParams response lay rvParams out as the grid that
        // initView already attached.
        currentParams = allParams;
        currentTab = allTab;
        getPresenter().loadSortTab();
        getPresenter().loadSortParams(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // These listeners use adapters created in initView, so the base class must call initView
        // before initListener.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));
        paramAdapter.setOnItemClickListener((adapter, view, position) -> onParamItemClick(adapter, view, position));
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));
        novelAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        novelAdapter.setOnItemClickListener((adapter, view, position) -> onNovelItemClick(adapter, view, position));
        headerSort.setOnSortChangeListener(sortValue -> onSortValueChanged(sortValue));
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        stateView.setOnStateListener(() -> onRetry());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, this puts back the white status bar with dark icons,
        // since another screen may have changed it.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applies the status bar style only when the host HomeActivity reports its current tab as
        // 3.
        if (((HomeActivity) getActivity()).getCurrentTab() == 3) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected void initView() {
        tabAdapter = new SortTabAdapter(getActivity());
        decoration = new SortDecoration();
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTab.setAdapter(tabAdapter);
        // A change duration of 0 makes rebinding a changed item, such as the selection highlight,
        // take effect at once instead of cross-fading.
        if (rvTab.getItemAnimator() != null) {
            rvTab.getItemAnimator().setChangeDuration(0);
        }

        paramAdapter = new SortParamAdapter(getActivity());
        // Created here but not attached yet; the grid goes first to match the starting allTab.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gridAdapter = new SortGridAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvParams.setLayoutManager(gridLayoutManager);
        rvParams.setAdapter(gridAdapter);
        rvParams.addItemDecoration(decoration);

        novelAdapter = new SortNovelAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(novelAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void onSortTab(List<SortTab> allTabs) {
        tabs.clear();
        // Rebuilt on every response, so the list holds each server tab once behind allTab even if
        // the tabs load again.
        tabs.add(allTab);
        tabs.addAll(allTabs);
        tabAdapter.setList(tabs);
    }

    @Override
    public void onParams(List<SortParams> list) {
        // For a server list [A, B], params becomes [A, B] and allParamList becomes [全部, A, B]; the
        // layout for the current tab is then applied again.
        allParamList.clear();
        params.clear();
        allParamList.add(allParams);
        allParamList.addAll(list);
        params.addAll(list);
        switchParamsLayout(currentTab == allTab);
    }

    @Override
    public void onParamsError() {

    }

    @Override
    public void onSortNovel(List<SortNovel> list) {
        // The header is shown again here because switchParamsLayout hides it in category mode and
        // never shows it.
        headerSort.setVisibility(View.VISIBLE);
        mFreshView.finishRefresh();
        stateView.showContent();
        if (page == 1) {
            if (list.isEmpty()) {
                novelAdapter.setList(new ArrayList<>());
                novelAdapter.showLoadMoreEnd();
                stateView.showEmpty();
            } else {
                novelAdapter.setList(list);
                // Fewer than 10 items is taken as the last page: 7 items end load-more, while 10
                // reset it so scrolling can request page 2.
                if (list.size() < 10) {
                    novelAdapter.showLoadMoreEnd();
                } else {
                    novelAdapter.resetLoadMoreState();
                }
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        } else {
            if (list.isEmpty()) {
                // Rolling back keeps page equal to the last page that had data: an empty page 3
                // leaves page at 2.
                page--;
                novelAdapter.showLoadMoreEnd();
            } else {
                novelAdapter.addData(list);
                if (list.size() < 10) {
                    novelAdapter.showLoadMoreEnd();
                } else {
                    novelAdapter.resetLoadMoreState();
                }
            }
        }
    }

    @Override
    public void onSortNovelError(Throwable t) {
        mFreshView.finishRefresh();
        // A first-page error replaces the list with the error view, whose retry calls onRetry; a
        // later-page error keeps the loaded items and only shows a toast.
        if (page == 1) {
            novelAdapter.setList(new ArrayList<>());
            stateView.showError(t);
        } else {
            ToastUtils.showShort(t.getMessage());
            novelAdapter.showLoadMoreEnd();
        }
    }

    @Override
    public void onSortError(Throwable t) {

    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.setSelectedPosition(position);
        currentTab = tabAdapter.getItem(position);
        // A tab without sort values sets currentValue to null; otherwise the first value is chosen
        // and the header is set to index 0 to match.
        if (currentTab.getCountTypeList() == null || currentTab.getCountTypeList().isEmpty()) {
            currentValue = null;
        } else {
            currentValue = currentTab.getCountTypeList().get(0);

            if (currentTab != null) {
                headerSort.setValues(currentTab.getCountTypeList(), currentTab.getRemark(), 0);
            }
        }
        // The layout is switched before fetching so that the grid or params row fits the new tab
        // when the response arrives.
        switchParamsLayout(currentTab == allTab);
        page = 1;
        fetchNovels(1);
        UmengEventTracker.onPageCountWithSecond("分类榜单", currentTab.getRankName());
    }

    private void onParamItemClick(BaseQuickAdapter adapter, View view, int position) {
        paramAdapter.setSelectedPosition(position);
        currentParams = paramAdapter.getItem(position);
        page = 1;
        fetchNovels(page);
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the repo screen with the tapped category's classifyId as "type".
        ARouter.getInstance().build("/home/repo")
                .withString("type", gridAdapter.getItem(position).getClassifyId())
                .navigation();
    }

    private void onNovelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the reader with the book id, the page label and the current tab's rank name as the
        // source.
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", novelAdapter.getItem(position).getBookId())
                .withString("page_from", "分类榜单")
                .withString("title_from", currentTab.getRankName())
                .navigation();
    }

    private void onSortValueChanged(SortValue sortValue) {
        this.currentValue = sortValue;
        page = 1;
        fetchNovels(page);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        fetchNovels(page);
    }

    private void loadMore() {
        // Raised before the request; onSortNovel lowers it again if that page comes back empty.
        page++;
        fetchNovels(page);
    }

    private void onRetry() {
        page = 1;
        fetchNovels(page);
    }

    // The category tab shows the category grid, so it reloads the params instead of a novel list.
    private void fetchNovels(int page) {
        // No novel request is sent in category mode, and the refresh indicator is stopped here
        // because onParams never stops it.
        if (currentTab == allTab) {
            getPresenter().loadSortParams(0);
            mFreshView.finishRefresh();
        } else if (currentTab != null && currentParams != null && currentValue != null) {
            getPresenter().loadSortNovel(currentTab.getRankCode(), currentValue.getValue(), currentParams.getClassifyId(), page);
        } else {
            // No request is sent, so the indicators are stopped and the previous tab's novels
            // cleared here.
            mFreshView.finishRefresh();
            novelAdapter.setList(new ArrayList<>());
            novelAdapter.showLoadMoreEnd();
        }
    }

    private void switchParamsLayout(boolean isAll) {
        if (isAll) {
            rvParams.setLayoutManager(gridLayoutManager);
            rvParams.setAdapter(gridAdapter);
            gridAdapter.setList(params);
            novelAdapter.setList(new ArrayList<>());
            headerSort.setVisibility(View.GONE);
            // Removing before adding keeps exactly one copy of the decoration even when grid mode
            // is applied twice in a row.
            rvParams.removeItemDecoration(decoration);
            rvParams.addItemDecoration(decoration);
            mLine.setVisibility(View.GONE);
        } else {
            // List mode shows allParamList and drops the grid decoration; headerSort stays hidden
            // until onSortNovel shows it.
            rvParams.setLayoutManager(linearLayoutManager);
            rvParams.setAdapter(paramAdapter);
            paramAdapter.setList(allParamList);
            rvParams.removeItemDecoration(decoration);
            mLine.setVisibility(View.VISIBLE);
        }
    }

}
