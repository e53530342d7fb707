/*
 * Paged list of the user's consumption records. Pull-to-refresh resets the inherited page counter
 * initialState to 1, load-more increments it, and both call loadConsumes. onList uses the page
 * number and the row count to choose between replacing and appending rows and to decide whether
 * more pages remain. Tapping a row that allows detail opens ConsumeDetailActivity.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.ConsumePresenter;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.ui.adapter.ConsumeAdapter;
import com.garrolin.appuser.ui.contract.ConsumeContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/consume")
public class ConsumeActivity extends BasePresenterActivity<ConsumePresenter> implements ConsumeContract.IView {

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    private ConsumeAdapter adapter;

    private void onRefresh(RefreshLayout refreshLayout) {
        initialState = 1;
        getPresenter().loadConsumes(initialState);
    }

    /**
     * The page counter is advanced before the request; onList steps it back if that page comes
     * back empty.
     */
    private void onLoadMore() {
        initialState++;
        getPresenter().loadConsumes(initialState);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Consume consume = this.adapter.getItem(position);
        if (consume.showDetail()) {
            ARouter.getInstance().build("/user/consume/detail")
                    .withInt("orderId", consume.getOrderId())
                    .withString("orderName", consume.getBookName())
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_consume;
    }

    /**
     * The first load uses whatever value initialState holds from the base class.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        getPresenter().loadConsumes(initialState);
    }

    @Override
    protected void initData() {
        super.initData();
        mFreshView.setOnRefreshListener(this::onRefresh);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void initViews() {
        adapter = new ConsumeAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the rows and later pages append. A page with fewer than 15 rows ends
     * load-more. For example, page 1 with 15 rows calls loadMoreComplete, so the next scroll
     * requests page 2, and page 2 with 7 rows is appended and ends load-more.
     */
    @Override
    public void onList(List<Consume> data) {
        stateView.showContent();
        mFreshView.finishRefresh();
        if (initialState == 1) {
            if (data.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.setList(data);
                if (data.size() < 15) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // Stepping back keeps the counter on the last page that had rows.
            if (data.isEmpty()) {
                initialState--;
                adapter.loadMoreEnd();
            } else {
                adapter.addData(data);
                if (data.size() < 15) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // The error state shows only when getData() is empty. Otherwise the rows stay and load-more is
        // ended.
        if (adapter.getData().isEmpty()) {
            stateView.showError(throwable);
        } else {
            adapter.loadMoreEnd();
        }
    }

}
