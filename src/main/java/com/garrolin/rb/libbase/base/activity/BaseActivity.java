/*
 * Base activity that fixes the setup order for subclasses. onCreate sets the layout from
 * getLayoutId and adds the activity to two collectors. It then calls findView, initView,
 * initListener and initData in that order. findView binds views, injects route arguments, styles
 * the status bar, creates the loading indicator and registers for EventBus when asked. onDestroy
 * unregisters from EventBus and removes the activity from ActivityCollector.
 */
package com.garrolin.rb.libbase.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.garrolin.rb.libbase.R;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.manager.ActivityCollector;
import com.garrolin.rb.libbase.utils.ActivityManager;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    private ProgressLoading mLoading;

    /**
     * Page number kept for subclasses, starting at 1.
     */
    protected int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before findView so that ButterKnife.bind can find the views.
        setContentView(getLayoutId());
        //添加到activity集合
        ActivityManager.getInstance().add(this);
        ActivityCollector.get().addActivity(this);

        findView();

        initView();

        initListener();

        initData();
    }

    /**
     * Overrides must call super, otherwise views stay unbound and mLoading stays null, which
     * breaks showLoading.
     */
    protected void findView() {
        ButterKnife.bind(this);//ButterKnife初始化
        ARouter.getInstance().inject(this); // ARouter初始化
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.color_white).init();
        //注册loading
        mLoading = ProgressLoading.create(this);

        // onDestroy asks isRegisterEventBus again, so its answer must stay the same for the
        // activity's whole life or registration and unregistration will not match.
        if (isRegisterEventBus()) EventBusUtil.register(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {

    }

    /**
     * Requires findView to have run, since mLoading is created there.
     */
    public void showLoading(boolean show) {
        if (show) {
            mLoading.showLoading();
        } else {
            mLoading.hideLoading();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////事件总线
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 此方法用于是否注册事件分发
     * <p>
     * 默认不绑定，按需重写，需要就返回true
     *
     * @return true绑定EventBus事件分发，默认false不绑定
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 接受到分发到事件
     *
     * @param event 事件
     */
    protected void receiveEvent(Event event) {

    }

    /**
     * Delivered on the main thread; a null event is dropped before it reaches receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) EventBusUtil.unregister(this);
        ActivityCollector.get().removeActivity(this);
    }


}
