/*
 * Presenter for the book coupon list screen that makes two UserService requests, the user's
 * account info and a page of coupons, and passes each result to the view. Both follow the same
 * steps: show the loading dialog, tag the subscription by method name, then hide the dialog. An
 * expired token is handled by clearing it and opening login. Code "200" goes to the success
 * callback, and anything else goes to the error callback with a toast.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.BookCouponListIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

/**
 * 图书券列表
 *
 */
public class BookCouponListPresenter extends BasePresenter<BookCouponListIView> {

    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;

    public BookCouponListPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }



    /**
     * 我的账户信息
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // A return value of 3 means the token is invalid. After clearing it and
                    // navigating, execution falls through to the code check, so the view still
                    // receives one of its callbacks.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    // Request failures also reach GetAccountByUserOnerrowReturn, so the view
                    // handles server errors and network errors through one path.
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });
    }

    /**
     * 图书券列表请求
     */
    public void CouponFindList(String page, String currentAcctId, String type) {
        // page, currentAcctId and type are passed to the service unchanged as strings; nothing is
        // checked here.
        progressBar.showLoading();
        userService.CouponFindList(page,currentAcctId,type)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("CouponFindList", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();

                    // Same token-expiry handling as GetAccountByUser. A result of 3 shows the
                    // server message here, and if the code is not "200" the else branch shows it
                    // again.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.CouponFindListReturn(bean);
                    } else {
                        mView.CouponFindListOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.CouponFindListOnerrowReturn();
                    // Removes the subscription tagged CouponFindList in doOnSubscribe.
                    mView.cancelRequest("CouponFindList");
                });
    }
}
