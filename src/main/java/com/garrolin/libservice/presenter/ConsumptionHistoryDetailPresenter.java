/*
 * Presenter for the consumption record detail screen, with one request that loads a page of detail
 * rows for an account. It shows the loading dialog and tags the subscription ConsumeDetailsList on
 * the view. On completion it hides the dialog and handles token expiry by clearing the token and
 * opening login. Code "200" goes to ConsumeDetailsListReturn; every other code, and any network
 * error, goes to ConsumeDetailsListOnerrowReturn.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.ConsumptionHistoryDetailIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

/**
 * 消费记录详情
 *
 */
public class ConsumptionHistoryDetailPresenter extends BasePresenter<ConsumptionHistoryDetailIView> {




    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;

    public ConsumptionHistoryDetailPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }


    /**
     * 消费记录详情
     * @param page
     * @param pageSize
     * @param currentAcctId
     */
    public  void  ConsumeDetailsList(String page,String pageSize,String currentAcctId){
        // page, pageSize and currentAcctId are passed to UserService as given. The loader is
        // hidden in both subscribe callbacks, so it is dismissed whether the request succeeds or
        // fails.
        progressBar.showLoading();
        userService.ConsumeDetailsList(page,pageSize,currentAcctId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConsumeDetailsList", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // A cleanToken result of 3 means the token is no longer valid; the code
                    // comparison below still runs after the redirect.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.ConsumeDetailsListReturn(bean);
                    } else {
                        mView.ConsumeDetailsListOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.ConsumeDetailsListOnerrowReturn();
                    mView.cancelRequest("ConsumeDetailsList");
                });

    }


}
