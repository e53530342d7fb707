/*
 * Lists coupons page by page with pull-to-refresh and load-more, passing each request and
 * accountId to CouponPresenter. The inherited initialState field serves as the current page:
 * refresh sets it to 1 and load-more increments it before asking. When a later page brings nothing
 * or fails, the callbacks step it back so the next attempt asks for the same page.
 */
package com.garrolin.appuser.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appuser.R;
import com.garrolin.appuser.presenter.CouponPresenter;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.ui.adapter.CouponAdapter;
import com.garrolin.appuser.ui.contract.CouponContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * 热币券列表，每页 15 条；accountId 为账户页传来的账户
 */
@Route(path = "/user/coupon")
public class CouponActivity extends BasePresenterActivity<CouponPresenter> implements CouponContract.IView {
    @Autowired(name = "accountId")
    int accountId;
    private StateView stateView;
    private MyRefreshLayout mFreshView;
    private CouponAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_coupon;
    }

    @Override
    protected void initViews() {
        stateView = findViewById(R.id.stateView);
        mFreshView = findViewById(R.id.mFreshView);
        MyRecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new CouponAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The assignment inside the argument both resets the page and passes 1.
        mFreshView.setOnRefreshListener(layout -> getPresenter().loadCoupons(initialState = 1, accountId));
        // Pre-increment makes the request ask for the next page, for example 3 after page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadCoupons(++initialState, accountId));
        getPresenter().loadCoupons(initialState, accountId);
    }

    @Override
    public void onList(List<Coupon> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (initialState == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // An empty later page puts the counter back, for example from 4 to 3, so it matches the
        // last page that had data.
        if (list.isEmpty() && initialState > 1) {
            initialState--;
        }
        // 15 is the page size, so a shorter page means the last page has been reached.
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
        // With nothing on screen the error fills the state view; otherwise the failed page is
        // undone and load-more is reopened for a retry.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            if (initialState > 1) {
                initialState--;
            }
            adapter.loadMoreComplete();
        }
    }
}
