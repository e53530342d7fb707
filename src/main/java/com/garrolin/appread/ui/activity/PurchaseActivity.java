/*
 * Shows a paged list of the user's auto-purchase entries and lets each one be switched off from
 * its row. The page counter initialState drives every load: refresh and retry reset it to 1,
 * load-more increments it, and each loadAuto call is answered through onList or onListError.
 * onList replaces the adapter's rows for page 1 and appends rows for later pages. Switching off an
 * entry goes through the presenter, and onRemove drops a row and reloads from page 1 once the list
 * is empty.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.presenter.PurchasePresenter;
import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.appread.ui.adapter.AutoPurchaseAdapter;
import com.garrolin.appread.ui.contract.PurchaseContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.track.UmengEventTracker;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/read/purchase")
public class PurchaseActivity extends BasePresenterActivity<PurchasePresenter> implements PurchaseContract.IView {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    private AutoPurchaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_purchase;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Issues the first load with whatever initialState holds at this point; refresh and retry
        // set it to 1 explicitly.
        getPresenter().loadAuto(initialState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the adapter created in initViews, so initViews must have run before this method or
        // these calls fail on null.
        adapter.setOnItemChildClickListener(this::onChildClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        stateView.setOnStateListener(this::onRetry);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews() {
        adapter = new AutoPurchaseAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Only clicks on the tv_close child reach onChildClick; taps on other child views raise no
        // callback.
        adapter.addChildClickViewIds(R.id.tv_close);
    }

    private void onRetry() {
        initialState = 1;
        getPresenter().loadAuto(initialState);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        initialState = 1;
        getPresenter().loadAuto(initialState);
    }

    private void onChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        Purchase purchase = adapter.getItem(position);
        if (view.getId() == R.id.tv_close) {
            getPresenter().setAutoPurchase(String.valueOf(purchase.getResourceId()), position);
            UmengEventTracker.onAutoSubscribe(String.valueOf(purchase.getResourceId()), purchase.getResourceName(), "0");
        }
    }

    private void onLoadMore() {
        initialState++;
        getPresenter().loadAuto(initialState);
    }

    @Override
    public void onList(List<Purchase> purchases) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // Page 1 replaces the rows. A page of 15 or more leaves load-more open, so 15 rows reset
        // it and page 2 is requested on scroll, while 9 rows end it.
        if (initialState == 1) {
            if (purchases.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.showLoadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.setList(purchases);
                if (purchases.size() < 15) adapter.showLoadMoreEnd();
                else adapter.resetLoadMoreState();
            }
        } else {
            if (purchases.isEmpty()) {
                // An empty later page steps the counter back. If page 3 comes back empty,
                // initialState returns to 2, the last page that held rows.
                initialState--;
                adapter.showLoadMoreEnd();
            } else {
                adapter.addData(purchases);
                if (purchases.size() < 15) adapter.showLoadMoreEnd();
                else adapter.resetLoadMoreState();
            }
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // With getData() empty, the error takes over the screen. Otherwise the existing rows stay and
        // only load-more ends.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            adapter.showLoadMoreEnd();
        }
    }

    @Override
    public void onRemove(int position) {
        // Out-of-range positions are ignored rather than passed to removeAt.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.removeAt(position);
        }
        // This check runs even when the position was out of range, so an already empty list also
        // triggers a fresh page-1 load.
        if (adapter.getData().isEmpty()) {
            initialState = 1;
            getPresenter().loadAuto(initialState);
        }
    }
}
