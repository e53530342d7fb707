/*
 * Fragment base that pairs the fragment with a presenter of type P. The presenter is built in
 * initComponents, then follows onStart, onStop and onDestroy. The base lifecycle steps are mapped
 * onto empty hooks subclasses may override. A single loading dialog is shown or dismissed on
 * request.
 */
package com.garrolin.libbase.base.fragment;

import com.garrolin.libbase.base.interfaces.IBasePresenter;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libbase.component.LoadingDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.reflect.ReflectUtil;
import com.lxj.xpopup.XPopup;

/**
 * P is created through ReflectUtil from type index 0 with this fragment as argument, before the
 * views are initialised. Subclasses use either hook set: initParams, initView, initWidget,
 * initListener, initData and onEvent run inside initViews, initListeners, loadData and
 * onEventReceived.
 */
public abstract class BasePresenterFragment<P extends IBasePresenter> extends BaseRxFragment {
    /**
     * Page counter for subclasses, starting at 1.
     */
    protected int page = 1;
    private P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initComponents() {
        super.initComponents();
        // The presenter is constructed with this fragment as its view, so a fragment lacking the
        // view interface fails here, before creation.
        if (!(this instanceof IBaseView)) {
            throw new IllegalStateException("没有实现IView接口！");
        }
        presenter = (P) ReflectUtil.createSuperTypeInstance(getClass(), 0, this);
        // onCreate runs at once, so the presenter is ready before the views are initialised.
        presenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers lifecycle calls that arrive before initComponents has built the
        // presenter.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final P getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        initParams();
        initView();
        initWidget();
    }

    @Override
    protected void initListeners() {
        initListener();
    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    protected void onEventReceived(TaggedValue event) {
        onEvent(event);
    }

    protected void initParams() {
    }

    protected void initView() {
    }

    protected void initWidget() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void onEvent(TaggedValue event) {
    }

    public void showLoading(boolean show) {
        if (!show) {
            if (loadingDialog != null && loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // A dialog still showing is kept, so repeated show calls never stack a second dialog.
        if (loadingDialog != null && loadingDialog.isShow()) {
            return;
        }
        // A new dialog is built each time, and the old one is not reused because
        // isDestroyOnDismiss destroys it on dismiss.
        loadingDialog = new LoadingDialog(getActivity());
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(loadingDialog).show();
    }
}
