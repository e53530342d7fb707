/*
 * Base fragment that inflates its layout once and then runs a fixed setup chain: restoreState,
 * findView (ButterKnife binding, ARouter injection, optional EventBus registration, loading dialog
 * creation), initView, initListener and a one-shot initData. It also reports resume and pause to
 * the Umeng analytics agent and forwards non-null EventBus events to receiveEvent. In onDestroy it
 * unregisters from EventBus when registration was requested.
 */
package com.garrolin.rb.libbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends RxFragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected View mView;
    private boolean mIsInitLazy = false;
    private ProgressLoading mLoading;
    protected int mPage = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips the whole setup chain, so a fragment whose view is
        // recreated keeps its first bindings and does not reload data.
        if (mView != null) {
            return mView;
        }
        mView = inflater.inflate(getLayoutId(), container, false);
        restoreState(savedInstanceState);
        findView();
        initView();
        initListener();
        // The flag is raised and consumed at once, so initData runs here during the first
        // onCreateView; later setUserVisibleHint calls find it false and do nothing.
        mIsInitLazy = true;
        initLazy();
        return mView;
    }

    public void showLoading(boolean isShow) {
        if (isShow) {
            // mLoading is created in findView, so subclasses that override findView must call
            // super before using showLoading.
            mLoading.showLoading();
        } else
            mLoading.hideLoading();

    }

    /**
     * 获取全局布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 恢复状态
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    /**
     * 查找View
     */
    protected void findView() {
        ButterKnife.bind(this, mView);
        ARouter.getInstance().inject(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        mLoading = ProgressLoading.create(getActivity());
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    protected void initListener(){

    }
    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 是否可见
     */
    public boolean isVisibleHint() {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof BaseFragment)) {
            return getUserVisibleHint() && !isHidden();
        }
        // Visible only if this fragment and every BaseFragment ancestor report a true visible hint
        // and are not hidden; a parent that is not a BaseFragment ends the check.
        return getUserVisibleHint() && !isHidden() && ((BaseFragment) parentFragment).isVisibleHint();
    }

    /**
     * isVisibleToUser是否对用户可见，true对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initLazy();
    }

    //加载数据
    private void initLazy() {
        if (!mIsInitLazy)
            return;
        initData();
        mIsInitLazy = false;
    }

    /**
     * 是否需要注册EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 接收事件
     */
    protected void receiveEvent(Event event) {
    }

    /**
     * EventBus接收的入口处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null)
            receiveEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRegisterEventBus must return the same value here as it did in findView, so that
        // unregistering matches registering.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

}
