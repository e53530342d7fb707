/*
 * Activity base that adds a presenter and a loading popup on top of BaseRxActivity. In
 * initComponents, after the parent's setup, it requires the activity to implement IBaseView,
 * builds the presenter with ReflectUtil from the class and type index 0, and calls its onCreate.
 * onStart, onStop and onDestroy are then forwarded to the presenter after the matching super call.
 * showLoading and dismissLoading share the loadingDialog field.
 */
package com.garrolin.libbase.base.activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.component.LoadingDialog;
import com.garrolin.libbase.reflect.ReflectUtil;

public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseRxActivity {
    private P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initComponents() {
        super.initComponents();
        // The check runs before the presenter is built, so an activity without IBaseView fails
        // during onCreate and never gets a presenter.
        if (!(this instanceof IBaseView)) {
            throw new IllegalStateException("没有实现IView接口！");
        }
        // The cast to P is unchecked; it relies on ReflectUtil returning an object of the
        // presenter type.
        presenter = (P) ReflectUtil.createSuperTypeInstance(getClass(), 0, this);
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the activity has already left EventBus and
        // ActivityCollector when the presenter is told to clean up.
        presenter.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * 获取Presenter
     *
     * @return IBasePresenter
     */
    public final P getPresenter() {
        return presenter;
    }

    /**
     * 关闭加载弹窗
     */
    public void dismissLoading() {
        BasePopupView dialog = this.loadingDialog;
        // Only a popup that is currently showing is dismissed; calling this before showLoading or
        // twice does nothing.
        if (dialog != null && dialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so dismissLoading only reaches
        // the most recent one.
        loadingDialog = new LoadingDialog(this);
        // Centered popup with no animation or shadow; it is destroyed on dismiss and also closes
        // on an outside touch.
        new XPopup.Builder(this)
                .popupType(PopupType.Center)
                .customAnimator(new EmptyAnimator(loadingDialog))
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show();
    }
}
