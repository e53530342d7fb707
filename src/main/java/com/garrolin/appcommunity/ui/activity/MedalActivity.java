/*
 * Shows a user's medals in a three-column grid, with a line counting the earned ones. The count
 * from the intent fills that line first, then initListeners asks the presenter for the list.
 * onMedals replaces the grid and recounts from the list, while onMedalError passes the error to
 * the state view, whose retry listener repeats the same request.
 */
package com.garrolin.appcommunity.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.MedalPresenter;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.ui.adapter.MedalAdapter;
import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * 勋章墙：全部勋章，已获得的在前
 */
@Route(path = "/community/user/medal")
public class MedalActivity extends BasePresenterActivity<MedalPresenter> implements MedalContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Sent to the presenter as its decimal string form.
     */
    @Autowired(name = "user_id")
    int userId;
    @Autowired(name = "count")
    int count;

    private MedalAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_medal;
    }

    @Override
    protected void initViews() {
        barView.setTitle("勋章墙");
        // Shows the count passed in at launch until the loaded list replaces it in onMedals.
        tvCount.setText("已获得 " + count + " 枚勋章");
        mAdapter = new MedalAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Retrying from the state view repeats the same load for the same user.
        stateView.setOnStateListener(() -> getPresenter().loadMedals(String.valueOf(userId)));
        getPresenter().loadMedals(String.valueOf(userId));
    }

    @Override
    public void onMedals(List<MedalInfo> medals) {
        stateView.showContent();
        mAdapter.setList(medals);
        // Counts the earned medals. For example, a list where two of five are marked as got shows
        // 2, whatever count the intent carried.
        int got = 0;
        for (MedalInfo medal : medals) {
            got += medal.isGet() ? 1 : 0;
        }
        tvCount.setText("已获得 " + got + " 枚勋章");
        // The content is shown first and then swapped for the empty view when the list has no
        // items, in which case the count line reads 0.
        if (medals.isEmpty()) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onMedalError(Throwable e) {
        stateView.showError(e);
    }
}
