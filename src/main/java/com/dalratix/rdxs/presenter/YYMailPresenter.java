/*
 * Loads one page of message notices through MessageService and hands the result to the
 * YYMailIView. The response passes through BaseResponseTransformer, and the subscription is
 * registered with the view under the tag "listNotices". A successful reply is first checked by
 * ClearTokenUtils.cleanToken. The code "200" then goes to listNoticesReturn, and any other code
 * goes to listNoticesOnerrowReturn with a toast. A failed request shows a toast, reports the error
 * to the view and cancels the tagged request.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.YYMailIView;
import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.dalratix.rdxs.service.impl.MessageImpl;
import com.dalratix.rdxs.service.services.MessageService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class YYMailPresenter extends BasePresenter<YYMailIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;

    UserService userService;
    MessageService messageService;
    YbTokenService TokenService;

    public YYMailPresenter(Context mcontext) {
        this.mcontext = mcontext;
        this.progressBar = ProgressLoading.create(mcontext);
        userService = new userImpl();
        messageService = new MessageImpl();
        TokenService = new YbTokenService();
    }

    /**
     * 消息通知列表
     */
    public void listNotices(String messGoodsType,String pageNo,String pageSize) {
        // Registering the disposable at subscribe time lets the view cancel this call by its tag;
        // the error handler cancels the same tag.
        messageService.listNotices(messGoodsType,pageNo,pageSize).compose(new BaseResponseTransformer<ListNoticesBean>()).doOnSubscribe(disposable -> {
            mView.setRequestTag("listNotices",disposable);
        }).subscribe(
                (ListNoticesBean listNoticesBean) -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, String.valueOf(listNoticesBean.getCode()), listNoticesBean.getMsg());
                    // When cleanToken returns 3, the stored token is set to an empty string and
                    // the login route opens. The code check below still runs, so unless the code
                    // is "200" the view also gets the error callback.
                    if (i==3){
                        ToastUtils.showShort(listNoticesBean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // The code is compared as the string "200".
                    if (listNoticesBean.getCode().equals("200")) {
                        mView.listNoticesReturn(listNoticesBean);
                    } else {
                        mView.listNoticesOnerrowReturn();
                        ToastUtils.showShort(listNoticesBean.getMsg());
                    }
                },
                (Throwable throwable) -> {
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.listNoticesOnerrowReturn();
                    mView.cancelRequest("listNotices");
                });
    }


}
