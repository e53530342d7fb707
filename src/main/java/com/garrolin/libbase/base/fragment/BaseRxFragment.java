/*
 * Inflates the subclass's layout once and runs ButterKnife binding, ARouter injection and optional
 * EventBus registration before the subclass hooks. Later onCreateView calls return the same mView,
 * so none of this repeats for the fragment instance. Registration happens in initComponents and
 * unregistration in onDestroy, both gated by isEventEnabled, so that method should return a
 * constant. Bus events arrive on the main thread and reach onEventReceived only when not null.
 */
package com.garrolin.libbase.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.holder.TaggedValue;
import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：视图只创建一次，之后按 initImmersionBar、initViews、initListeners、loadData 的顺序初始化
 */
public abstract class BaseRxFragment extends RxFragment {
    protected final String TAG = getClass().getSimpleName();
    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is never cleared here, so a fragment coming back from the back stack reuses its
        // old view and skips the init chain.
        if (mView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(getLayoutId(), container, false);
            // Runs first so bound views and injected fields are already set when initViews and
            // loadData read them.
            initComponents();
            initImmersionBar();
            initViews();
            initListeners();
            loadData();
        }
        return mView;
    }

    protected void initComponents() {
        // Binds against mView, so ButterKnife resolves ids inside this fragment's layout.
        ButterKnife.bind(this, mView);
        ARouter.getInstance().inject(this);
        if (isEventEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering once per instance matches the single registration made on the first view
        // creation.
        super.onDestroy();
        if (isEventEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getLayoutId();

    protected void initImmersionBar() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    /**
     * 是否注册EventBus，默认不注册
     */
    protected boolean isEventEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TaggedValue event) {
        // A null event is dropped, so subclasses never receive null.
        if (event != null) {
            onEventReceived(event);
        }
    }

    protected void onEventReceived(TaggedValue event) {
    }
}
