/*
 * Lists notices of a given type by page through MessageService and reports them to the view; no
 * method here shows or hides the loader it creates. The result handler checks cleanToken first. It
 * then delivers the data on the "200" code, or otherwise sends the error callback and shows a
 * toast.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.CCMailIView;
import com.dalratix.rdxs.service.impl.MessageImpl;
import com.dalratix.rdxs.service.services.MessageService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class CCMailPresenter extends BasePresenter<CCMailIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    UserService userService;
    MessageService messageService;
    YbTokenService TokenService;

    public CCMailPresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        userService = new userImpl();
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }
    /**
     * Page number, page size and notice type are forwarded as strings, in that order.
     */
    public void listNotices(String pageNum, String pageSize,String noticeType) {
        messageService.listNotices(pageNum,pageSize,noticeType)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("listNotices", disposable))
                .subscribe(data -> {
                    // The code goes through String.valueOf for cleanToken but is compared with
                    // equals below. A result of 3 toasts the message, clears the token and opens
                    // login, and the code check still runs afterwards.
                    if(ClearTokenUtils.cleanToken(mcontext,String.valueOf(data.getCode()),data.getMsg())==3){
                        ToastUtils.showShort(data.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.listNoticesReturn(data);
                    }else {
                        mView.listNoticesOnerrowReturn();
                        ToastUtils.showShort(data.getMsg());
                    }
                }, throwable -> {
                    // A failure shows a fixed toast text, then sends the error callback and drops
                    // the tagged subscription.
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.listNoticesOnerrowReturn();
                    mView.cancelRequest("listNotices");
                });
    }
    
}
