/*
 * Runs the start-up requests for a WelcomeIView: the OSS config, a login activation and a
 * spread-book fetch. getOss differs from the other two. It registers no request tag, ignores
 * errors and only stores a non-null config in OssManager without calling the view. activeLogin and
 * GetSpreadBook share the usual handling. A cleanToken result of 3 clears the token and opens the
 * login route, a "200" code reaches the success callback, and anything else toasts the server
 * message before the error callback.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.community.manager.OssManager;
import com.dalratix.rdxs.community.server.entity.OssConfig;
import com.dalratix.rdxs.iview.WelcomeIView;
import com.dalratix.rdxs.service.bean.GetSpreadBookBean;
import com.dalratix.rdxs.service.bean.LoginActiveBean;
import com.dalratix.rdxs.service.impl.EquipmentImpl;
import com.dalratix.rdxs.service.services.EquipmentService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class WelcomePresenter extends BasePresenter<WelcomeIView> {
    private final Context mcontext;

    EquipmentService equipmentService;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;

    /**
     * An AppCompatActivity is required here, though it is stored and used only as a Context.
     */
    public WelcomePresenter(AppCompatActivity context) {//构造 初始化
        mcontext = context;

        TokenService = new YbTokenService();
        equipmentService = new EquipmentImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * 获取oss
     */
    public void getOss() {
        // No doOnSubscribe tag is set, so there is no name under which the view could cancel this
        // request.
        equipmentService.getOss()
                .compose(new BaseResponseTransformer<OssConfig>())
                .subscribe(bean -> {
                    // A null bean leaves whatever OssManager already holds untouched.
                    if (bean != null) {
                        OssManager.getInstance().setOssConfig(bean);
                    }
                }, throwable -> {
                });
    }

    /**
     * 1、登录激活
     */
    public void activeLogin() {
        equipmentService.LoginActive()
                .compose(new BaseResponseTransformer<LoginActiveBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("LoginActive", d))
                .subscribe(responseEntity -> {
                    // As elsewhere, processing continues past the login redirect, so the code
                    // check still runs and the whole entity goes to onActive on "200".
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The dialog is never shown in this class, but hideLoading runs on both paths
                    // anyway.
                    progressBar.hideLoading();
                    if (responseEntity.getCode().equals("200")) {
                        mView.onActive(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.onActiveError();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onActiveError();
                    mView.cancelRequest("LoginActive");
                });
    }


    /**
     * 5、欢迎页获取广告
     */
    public void GetSpreadBook() {
        // Same flow as activeLogin, with results delivered to fromBiliSucc or fromBiliError and
        // the tag "GetSpreadBook" used both to register and to cancel.
        equipmentService.GetSpreadBook()
                .compose(new BaseResponseTransformer<GetSpreadBookBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("GetSpreadBook", d))
                .subscribe(responseEntity -> {
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (responseEntity.getCode().equals("200")) {
                        mView.fromBiliSucc(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.fromBiliError();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.fromBiliError();
                    mView.cancelRequest("GetSpreadBook");
                });
    }


}
