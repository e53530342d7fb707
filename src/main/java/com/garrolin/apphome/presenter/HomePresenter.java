/*
 * Runs the home screen's one-shot loads: app update, popup, login activation and ad ratio
 * configuration. Each is requested from the model, composed with bindToLifecycle and forwarded to
 * the view or to AdManager. The four loads are independent, and every failure goes to an empty
 * error consumer, so the view never gets an error callback from here.
 */
package com.garrolin.apphome.presenter;

import android.text.TextUtils;

import com.garrolin.apphome.model.HomeModel;
import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.AdManager;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;
import com.garrolin.libservice.server.entity.home.AdConfig;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IView, HomeContract.IModel> {

    /**
     * Uses a new HomeModel; the two-argument constructor accepts any IModel implementation.
     */
    public HomePresenter(HomeContract.IView view) {
        this(view, new HomeModel());
    }

    public HomePresenter(HomeContract.IView view, HomeContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadUpdate() {
        getModel().getUpdate()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UpdateResult>() {
                    @Override
                    public void accept(UpdateResult result) throws Exception {
                        // Only the appUpdate part of the result is passed to the view.
                        getView().onUpdate(result.getAppUpdate());
                    }
                }, throwable -> {
                });
    }

    public void loadPop() {
        getModel().getPop()
                .compose(bindToLifecycle())
                .subscribe(this::showPopup, throwable -> {
                });
    }

    public void activateLogin() {
        getModel().loginActive()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LoginActive>() {
                    @Override
                    public void accept(LoginActive active) throws Throwable {
                        getView().onLoginActive(active);
                    }
                }, throwable -> {
                });
    }

    /**
     * 展示弹窗 结果
     *
     * @param result PopAdResult
     * @throws Throwable
     */
    private void showPopup(PopAdResult result) throws Throwable {
        // Guards against a null result, a null list and an empty list; only the first popup is
        // shown, e.g. a list of three shows just its first entry.
        if (result != null && result.getPopList() != null && !result.getPopList().isEmpty()) {
            getView().onPopup(result.getPopList().get(0));
        }
    }

    // 加载广告配比
    public void loadAdConfig() {
        getModel().getAdConfig()
                .compose(bindToLifecycle())
                .subscribe(adConfigList -> {
                    // A null list makes the loop throw; RxJava then routes the exception to the
                    // empty error consumer, so no ratio is set.
                    List<AdConfig> data = adConfigList.getList();
                    for (int i = 0; i < data.size(); i++) {
                        AdConfig result = data.get(i);
                        // Each entry with a non-empty ratio triggers setRatio, in list order:
                        // ratios "", "a", "b" call it with "a" and then "b".
                        if (!TextUtils.isEmpty(result.getRatio())) {
                            AdManager.getInstance().setRatio(result.getRatio());
                        }
                    }
                }, throwable -> {
                });
    }
}
