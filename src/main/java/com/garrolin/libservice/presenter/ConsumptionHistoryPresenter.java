/*
 * Presenter for the consumption history list, with one paged request through UserService. It
 * follows the same steps as the other presenters: loading dialog on, subscription tagged
 * ConsumeList, and dialog off in both callbacks. A cleanToken result of 3 clears the stored token
 * and opens the login route. The view gets ConsumeListReturn for code "200", or
 * ConsumeListOnerrowReturn for other codes and request errors.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.ConsumptionHistoryIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

/**
 * 消费记录
 *
 */
public class ConsumptionHistoryPresenter extends BasePresenter<ConsumptionHistoryIView> {



    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;

    public ConsumptionHistoryPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }


    /**
     * 消费记录
     *
     * @param page
     * @param pageSize
     */
    public void ConsumeList(String page, String pageSize) {
        // Page and page size go to the service as strings; the presenter keeps no paging state of
        // its own.
        progressBar.showLoading();
        userService.ConsumeList(page, pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConsumeList", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // The redirect and the callback are independent: after the login navigation,
                    // the code check below still decides which view callback fires.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.ConsumeListReturn(bean);
                    } else {
                        mView.ConsumeListOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.ConsumeListOnerrowReturn();
                    // Disposes the subscription stored under ConsumeList by setRequestTag.
                    mView.cancelRequest("ConsumeList");
                });

    }

}
