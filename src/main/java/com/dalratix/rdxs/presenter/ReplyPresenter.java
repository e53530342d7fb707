/*
 * Presenter for the reply list. listNotices fetches a page of notices of a given type through
 * MessageService, and isJump sends one integer type to the server. Each method tags its
 * subscription on the view and hides the shared loading indicator whatever the outcome. A response
 * code of "200" goes to the view's success callback; otherwise its msg is toasted. Before that
 * check, a cleanToken result of 3 toasts the message, blanks the stored token and opens
 * "/user/rblogin".
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ReplyIView;
import com.dalratix.rdxs.service.impl.MessageImpl;
import com.dalratix.rdxs.service.services.MessageService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class ReplyPresenter extends BasePresenter<ReplyIView> {

    private final Context mcontext;
    MessageService messageService;
    /**
     * Constructed alongside messageService, but neither method here calls it.
     */
    UserService userService;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public ReplyPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    //获取回复
    public void listNotices(String type,String pageNum,String pageSize) {
        // Shown before the request; the result handler and the error handler each hide it first.
        progressBar.showLoading();
        messageService.listNotices(type,pageNum,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("listNotices", disposable))
                .subscribe(resultBean -> {
                    progressBar.hideLoading();
                    // getCode() is wrapped in String.valueOf before it reaches cleanToken. The
                    // "200" check below still runs after the login route opens.
                    if (ClearTokenUtils.cleanToken(mcontext,String.valueOf(resultBean.getCode()),resultBean.getMsg()) == 3){
                        ToastUtils.showShort(resultBean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (resultBean.getCode().equals("200")) {
                        mView.listNoticesReturn(resultBean);
                    } else {
                        // The error callback fires before the toast. Both a non-"200" code and a
                        // thrown error reach it, so the view learns in either case that the page
                        // load failed.
                        mView.listNoticesOnerrowReturn();
                        ToastUtils.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.listNoticesOnerrowReturn();
                    mView.cancelRequest("listNotices");
                });
    }

    //是否跳转
    public void isJump(int type) {
        progressBar.showLoading();
        // Unlike listNotices, isJump has no error callback on the view; a thrown error reaches the
        // view only through cancelRequest.
        messageService.isJump(type)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("isJump", disposable))
                .subscribe(resultBean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,String.valueOf(resultBean.getCode()),resultBean.getMsg()) == 3){
                        ToastUtils.showShort(resultBean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (resultBean.getCode().equals("200")) {
                        mView.isJumpReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("isJump");
                });
    }


}
