/*
 * Shows a paged list of recommendations for one region, with the region id and name taken from the
 * route arguments. initData asks the presenter for the current page, and load-more raises page and
 * asks again. onRec fills or appends the list depending on whether page is 1, and onRecError falls
 * back to the error view only when nothing is loaded yet. Tapping an item opens it through the
 * router, passing regionName as its source title.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.presenter.SearchRecPresenter;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.ui.adapter.SearchRecAdapter;
import com.garrolin.apphome.ui.contract.SearchRecContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/fragment/rec")
public class SearchRecFragment extends BasePresenterFragment<SearchRecPresenter> implements SearchRecContract.IView {
    /**
     * Filled by the ARouter autowired injector from the "region" argument, and used as the id in
     * every loadRec call.
     */
    @Autowired(name = "region")
    int region;
    @Autowired(name = "region_name")
    String regionName;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private SearchRecAdapter adapter;

    @Override
    protected void initView() {
        adapter = new SearchRecAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_search_rec;
    }

    @Override
    protected void initData() {
        super.initData();
        // page is not declared here, so it comes from the base fragment, and loadMore advances it.
        getPresenter().loadRec(region, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each load-more request increments page before calling the presenter.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.setOnItemClickListener((adapter, view, position) -> openNovel(adapter, view, position));
    }

    /**
     * Reads the item through this.adapter, because the adapter parameter is of the untyped base
     * class.
     */
    private void openNovel(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/read/novel")
                .withString("novel_id", String.valueOf(this.adapter.getItem(position).getResourceId()))
                .withString("page_from", "搜索推荐")
                .withString("title_from", regionName)
                .navigation();
    }

    private void loadMore() {
        page++;
        getPresenter().loadRec(region, page);
    }

    @Override
    public void onRec(List<NovelRec> list) {
        stateView.showContent();
        // Page 1 replaces the whole list, while any later page appends to it.
        if (page == 1) {
            // An empty first page clears the list, stops load-more and shows the empty state.
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.showLoadMoreEnd();
                stateView.showEmpty();
            } else {
                adapter.setList(list);
                // Fewer than 15 items is treated as the last page. For example, 12 items end
                // load-more, while 15 items keep it open.
                if (list.size() < 15) {
                    adapter.showLoadMoreEnd();
                } else {
                    adapter.resetLoadMoreState();
                }
            }
        } else {
            if (list.isEmpty()) {
                // Steps page back so the counter again names the last page that returned data.
                page--;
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
    public void onRecError(Throwable e) {
        // Errors show the error view only while the list is empty. Otherwise the loaded items stay
        // and load-more is ended.
        if (adapter.getData().isEmpty()) {
            stateView.showError(e);
        } else {
            adapter.showLoadMoreEnd();
        }
    }
}
