/*
 * Hosts the four-tab home screen. The bottom tab views, bound by ButterKnife, choose which routed
 * fragment a FragmentChangeManager shows in the home container. Tab clicks and two event-bus codes
 * all go through setCurrentTab, which keeps the selected tab view in step with the manager's
 * current index and records the requested index in mCurrent. Back presses are intercepted, so the
 * activity finishes only on a second press within two seconds. Umeng analytics is told about each
 * resume and pause.
 */
package com.dalratix.rdxs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.ui.contract.HomeContract;
import com.dalratix.rdxs.ui.fragment.manager.FragmentChangeManager;
import com.dalratix.rdxs.ui.presenter.HomePresenter;
import com.dalratix.rdxs.util.manager.HawkManger;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.manager.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class HomeActivity extends BasePresenterActivity<HomePresenter> implements HomeContract.IView, CancelAdapt {

    /**
     * The order is shelf, library, community, mine, and each list index is the tab index passed to
     * setCurrentTab, so reordering these ids changes which fragment each tab opens.
     */
    @BindViews({R.id.tv_shelf, R.id.tv_library, R.id.tv_community, R.id.tv_mine})
    List<View> mTabViews;

    private FragmentChangeManager mFragmentChangeManager;

    /**
     * Starts at 1 to match the tab marked selected in initTabLayout, and is updated on every
     * setCurrentTab call even when the tab does not change.
     */
    private int mCurrent = 1;

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long exitTime;

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        ActivityCollector.get().openMain();
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        HawkManger.getInstance().setIsFirst(false);
    }

    private void initTabLayout() {
        // The route order must match the mTabViews order, so index 2 (the community tab view)
        // loads the sort route.
        List<String> routes = new ArrayList<>();
        routes.add("/home/fragment_shelf");
        routes.add("/home/fragment_library");
        routes.add("/home/fragment_sort");
        routes.add("/home/fragment_mine");

        mFragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.fl_home, routes);
        mTabViews.get(1).setSelected(true);
    }

    @OnClick({R.id.tv_shelf, R.id.tv_library, R.id.tv_community, R.id.tv_mine})
    void onClick(View view) {
        if (view.getId() == R.id.tv_shelf) {
            setCurrentTab(0);
        } else if (view.getId() == R.id.tv_library) {// 热读文库
            setCurrentTab(1);
        } else if (view.getId() == R.id.tv_community) {// 分类
            setCurrentTab(2);
        } else if (view.getId() == R.id.tv_mine) {
            setCurrentTab(3);
        }
    };

    private void setCurrentTab(int index) {
        mCurrent = index;
        if (index == mFragmentChangeManager.getCurrentTab()) {
            mFragmentChangeManager.getCurrentFragment();
        } else {
            // The old index is read from the manager before switchFragment is called, so the
            // previously selected view is cleared and only the new tab stays selected.
            mTabViews.get(mFragmentChangeManager.getCurrentTab()).setSelected(false);
            mTabViews.get(index).setSelected(true);
            mFragmentChangeManager.switchFragment(index);
        }
    }

    public int getCurrent() {
        return mCurrent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Event code 6 jumps to tab 1 and code 19 to tab 0. Any other code is left to the base
            // class.
            case 6:
                setCurrentTab(1);
                break;
            case 19:
                setCurrentTab(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: exitTime 0 makes the first press prompt, a second press 1500 ms later
            // finishes, and one at 2500 ms prompts again. Returning true consumes the back key
            // either way.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出热读小说", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
