/*
 * Loads a page of notices for an ActionCenterIView. listNotices shows a loading dialog, sends the
 * request through MessageService and reports the response back to the view. Each response first
 * goes through ClearTokenUtils, and a result of 3 clears the stored token and opens the login
 * route. The code-based success or error callback still runs after that. The subscription is
 * registered on the view under a tag, and the error path uses the same tag to cancel it.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ActionCenterIView;
import com.dalratix.rdxs.service.impl.MessageImpl;
import com.dalratix.rdxs.service.services.MessageService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class ActionCenterPresenter extends BasePresenter<ActionCenterIView> {
    /**
     * Built from the constructor's context. It is shown before the request and hidden on both the
     * success and the error path.
     */
    private ProgressLoading progressBar;
    UserService userService;
    MessageService messageService;
    /**
     * Used only to blank the stored token when cleanToken returns 3.
     */
    YbTokenService TokenService;
    private Context mcontext;

    public ActionCenterPresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        this.userService = new userImpl();
        this.messageService = new MessageImpl();
        this.TokenService = new YbTokenService();
    }

    /**
     * All three arguments go to the service unchanged. The view must already be attached, because
     * mView is used as soon as the subscription starts.
     */
    public void listNotices(String pageNo, String pageSize, String actionType) {
        progressBar.showLoading();
        messageService
                .listNotices(pageNo, pageSize, actionType)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("listNotices", disposable)
                )
                .subscribe(
                        dataBean -> {
                            progressBar.hideLoading();
                            // The code goes through String.valueOf before it is passed here, while
                            // the other presenters pass getCode() as it is.
                            int i = ClearTokenUtils.cleanToken(mcontext, String.valueOf(dataBean.getCode()), dataBean.getMsg());
                            if (i == 3) {
                                ToastUtils.showShort(dataBean.getMsg());
                                TokenService.saveStringToken("");
                                // Navigating does not end the handler, so the code check below
                                // still runs on the same response.
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // Only the exact string "200" counts as success. Any other code sends
                            // the view to the error callback with the server message as a toast.
                            if (dataBean.getCode().equals("200")) {
                                mView.listNoticesReturn(dataBean);
                            } else {
                                mView.listNoticesOnerrowReturn();
                                ToastUtils.showShort(dataBean.getMsg());
                            }
                        }, throwable -> {
                            // Any error in the stream hides the dialog, shows a fixed toast,
                            // signals failure to the view and then cancels the request under the
                            // "listNotices" tag.
                            progressBar.hideLoading();
                            ToastUtils.showShort("\u7f51\u7edc\u7e41\u5fd9");
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.listNoticesOnerrowReturn();
                            mView.cancelRequest("listNotices");
                        }
                );
    }

}
