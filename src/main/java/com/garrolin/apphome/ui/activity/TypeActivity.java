/*
 * Shows the category grid: a three-column list filled by the presenter's loadParams, with a state
 * view for the empty and error cases. The state view's retry calls loadParams again. Tapping a
 * cell opens the /home/repo route and passes the cell's classifyId as the string extra type.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.presenter.TypePresenter;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.apphome.ui.adapter.TypeGridAdapter;
import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * @Description 分类
 */
@Route(path = "/home/type")
public class TypeActivity extends BasePresenterActivity<TypePresenter> implements TypeContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    private TypeGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_type;
    }

    @Override
    protected void initViews() {
        adapter = new TypeGridAdapter(this);
        // Three columns, so for example seven categories fill two full rows plus one cell.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(this::onItemClick);
        stateView.setOnStateListener(() -> getPresenter().loadParams());
        // The first load starts only after the click and retry listeners are in place, so a result
        // or an error that arrives finds them set.
        getPresenter().loadParams();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field and not the parameter of the same name, which hides it inside
        // this method.
        ARouter.getInstance().build("/home/repo")
                .withString("type", this.adapter.getItem(position).getClassifyId())
                .navigation();
    }

    @Override
    public void onParams(List<SortParams> list) {
        // Content is shown first and then replaced by the empty view when the list has no items;
        // the list must not be null, since isEmpty is called on it.
        stateView.showContent();
        adapter.setList(list);
        if (list.isEmpty()) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onParamError(Throwable throwable) {
        // The error is shown whatever the grid holds at the time.
        stateView.showError(throwable);
    }
}
