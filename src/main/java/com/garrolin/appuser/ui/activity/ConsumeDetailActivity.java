/*
 * Paged list of the entries for one order, opened with orderId and orderName. The first load,
 * refresh and load-more all call loadDetail with the inherited page counter initialState and
 * orderId. onDetail replaces rows on page 1 and appends them on later pages, ends load-more when a
 * page has fewer than 15 rows, and steps the counter back after an empty later page.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.ConsumeDetailPresenter;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.ui.adapter.ConsumeDetailAdapter;
import com.garrolin.appuser.ui.contract.ConsumeDetailContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/consume/detail")
public class ConsumeDetailActivity extends BasePresenterActivity<ConsumeDetailPresenter> implements ConsumeDetailContract.IView {

    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Stays at the int default 0 unless the route extra sets it, and it is sent unchanged with
     * every page request.
     */
    @Autowired(name = "orderId")
    int orderId;

    @Autowired(name = "orderName")
    String orderName;

    private ConsumeDetailAdapter adapter;

    /**
     * The page counter is advanced before the request; onDetail steps it back if that page is
     * empty.
     */
    private void onLoadMore() {
        initialState++;
        getPresenter().loadDetail(initialState, orderId);
    }

    /**
     * Resets to page 1 for the same order.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        initialState = 1;
        getPresenter().loadDetail(initialState, orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume_detail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadDetail(initialState, orderId);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    /**
     * The layout's title is replaced only when orderName is non-empty.
     */
    @Override
    protected void initViews() {
        adapter = new ConsumeDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        if (!TextUtils.isEmpty(orderName))
            barView.setTitle(orderName);
    }

    /**
     * For example, page 1 with 15 rows calls loadMoreComplete so scrolling asks for page 2, while
     * page 1 with 4 rows ends load-more at once. An empty page 1 clears the list and shows the
     * empty state.
     */
    @Override
    public void onDetail(List<ConsumeDetail> data) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (initialState == 1) {
            if (data.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                adapter.setList(data);
                if (data.size() < 15) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // The counter goes back to the last page that had rows.
            if (data.isEmpty()) {
                initialState--;
                adapter.loadMoreEnd(true);
            } else {
                adapter.addData(data);
                if (data.size() < 15) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onDetailError(Throwable throwable) {
        mFreshView.finishRefresh();
        // The error state shows only when getData() is empty. A failed later page just ends load-more.
        if (adapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            adapter.loadMoreEnd();
        }
    }

}
