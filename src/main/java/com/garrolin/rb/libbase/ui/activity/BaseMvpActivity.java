/*
 * Base activity for MVP screens: onCreate registers the activity with ActivityManager, binds the
 * presenter to the activity lifecycle if one is already set, prepares the request map, injects
 * ARouter fields and then calls afterViews(). Requests are tracked by tag: setRequestTag stores a
 * weak reference and adds the Disposable to compositeDisposable, and cancelRequest removes it
 * again by tag.
 */
package com.garrolin.rb.libbase.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ActivityManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Maps request tags to weak references, so the map alone does not keep a Disposable alive; a
     * second put with the same tag replaces the earlier entry.
     */
    public Map<String, WeakReference<Disposable>> requestMap;
    public T mPresenter;//mvp模式
    BaseApplication baseApplication;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
        // Only a presenter assigned before this point, for example by a field initializer, gets
        // bound to the lifecycle.
        if (mPresenter != null)
            mPresenter.bindLifeCycle(RxLifecycleAndroid.bindActivity(lifecycle()));
        initDisposable();
        ARouter.getInstance().inject(this);
        // Runs last, after ARouter has filled injected fields, so subclasses can use them here.
        afterViews();
    }

    public abstract void afterViews();

    private void initDisposable() {
        if (BaseMvpActivity.this.requestMap == null) {
            synchronized (BaseMvpActivity.class) {
                if (BaseMvpActivity.this.requestMap == null) {
                    BaseMvpActivity.this.requestMap = new HashMap<>();
                }
            }
        }
    }

    @CallSuper
    @Override
    public void setRequestTag(String tag, Disposable disposable) {
        if (requestMap != null) {
            WeakReference<Disposable> disposableWeakReference = new WeakReference<Disposable>(disposable);
            requestMap.put(tag, disposableWeakReference);
            compositeDisposable.add(disposable);
        }
    }

    @CallSuper
    @Override
    public boolean cancelRequest(String tag) {
        if (requestMap != null) {
            WeakReference<Disposable> disposableWeakReference = requestMap.get(tag);
            if (disposableWeakReference != null && disposableWeakReference.get() != null) {

                // Only a still-live Disposable counts as cancelled; CompositeDisposable.remove
                // also disposes it, while the map entry itself is left in place.
                if (!disposableWeakReference.get().isDisposed()) {
                    compositeDisposable.remove(disposableWeakReference.get());
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all tag entries; requestMap was created in onCreate, so it is non-null here.
        requestMap.clear();
    }

    private ProgressLoading mLoadingDialog;

    public Activity getLoginAuthContext() {
        if (baseApplication == null)
            baseApplication = (BaseApplication) getApplication();
        return baseApplication.getLoginAuthContext();
    }

}
