/*
 * Paged recharge-record list with pull-to-refresh and load-more. The counter initialState holds
 * the page last requested: refresh resets it to 1, and load-more increments it before calling the
 * presenter. onList reads the counter to choose between replacing and appending the data. A page
 * shorter than 15 items ends load-more, and an empty adapter switches to the empty state.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.presenter.OrderPresenter;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.ui.adapter.OrderAdapter;
import com.garrolin.appuser.ui.contract.OrderContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * 充值记录，每页 15 条
 */
@Route(path = "/user/order")
public class OrderActivity extends BasePresenterActivity<OrderPresenter> implements OrderContract.IView {
    private StateView stateView;
    private MyRefreshLayout mFreshView;
    private OrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_order;
    }

    @Override
    protected void initViews() {
        stateView = findViewById(R.id.stateView);
        mFreshView = findViewById(R.id.mFreshView);
        MyRecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new OrderAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The assignment inside the call both resets the counter and passes 1, so onList sees page
        // 1 and replaces the data.
        mFreshView.setOnRefreshListener(layout -> getPresenter().loadOrders(initialState = 1));
        // Pre-increment means the presenter gets the new page number, e.g. 2 after the first page,
        // and onList sees that same value.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadOrders(++initialState));
        getPresenter().loadOrders(initialState);
    }

    @Override
    public void onList(List<Order> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (initialState == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // An empty later page steps the counter back, so a further load-more asks for the same
        // page again; e.g. page 3 empty leaves initialState at 2.
        if (list.isEmpty() && initialState > 1) {
            initialState--;
        }
        // 15 is the page size; e.g. a page of 7 rows is treated as the last one.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (adapter.getData().isEmpty()) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onListError(Throwable e) {
        mFreshView.finishRefresh();
        // An error with nothing on screen shows the error view; with rows already shown, it only
        // stops load-more and keeps the list.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
