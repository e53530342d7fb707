/*
 * Base activity that registers itself with ActivityCollector, sets the layout from getLayoutId,
 * then runs a fixed setup sequence: initComponents, initViews, initData and initListeners.
 * initComponents binds views with ButterKnife, injects ARouter route fields, styles the status
 * bar, and registers with the default EventBus when isEventBusEnabled returns true. TaggedValue
 * events are delivered on the main thread to onEventBus, which forwards non-null ones to
 * onEventMessage. onDestroy undoes both registrations, so isEventBusEnabled must return the same
 * answer for the whole life of the activity.
 */
package com.garrolin.libbase.base.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.garrolin.libbase.R;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.rb.libbase.manager.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Taken from the runtime class, so it holds the concrete subclass's simple name, not
     * "BaseActivity".
     */
    protected final String className = getClass().getSimpleName();
    protected int initialState = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.get().addActivity(this);
        // The layout is set before initComponents because ButterKnife.bind there needs the
        // inflated views to exist.
        setContentView(getLayoutId());
        // initComponents is @CallSuper, so a subclass that overrides it without calling super
        // loses view binding, injection, status bar setup and EventBus registration.
        initComponents();
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration uses the same check as registration in initComponents, so EventBus only
        // unregisters an activity it registered.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.get().removeActivity(this);
    }

    /**
     * 接收事件的方法，需要子类重写onEventMessage方法 该方法不需要重写@Subscribe注解
     *
     * @param eventCenter 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TaggedValue eventCenter) {
        // Null events are dropped here, so onEventMessage overrides never see null.
        if (eventCenter != null)
            this.onEventMessage(eventCenter);
    }

    /**
     * 返回布局id
     *
     * @return 布局id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化部件
     */
    @CallSuper
    protected void initComponents() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .init();
        // Registration happens last in setup, after binding and injection, so an event handled on
        // the main thread finds bound views.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化监听器
     */
    protected void initListeners() {

    }

    /**
     * 是否加入EventBus总线，默认为false
     *
     * @return true/false
     */
    protected boolean isEventBusEnabled() {
        // Default opt-out; subclasses return true to receive TaggedValue events through
        // onEventMessage.
        return false;
    }

    /**
     * 处理EventBus传递的消息，由onEventBus方法回调
     *
     * @param eventCenter 事件
     */
    protected void onEventMessage(TaggedValue eventCenter) {
    }
}
