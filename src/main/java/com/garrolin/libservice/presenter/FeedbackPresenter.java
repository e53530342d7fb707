/*
 * Presenter for the feedback form that posts the user's text and e-mail as a JSON body through
 * UserService. The request shows a loading dialog and tags its subscription AddFeedbackInfo. When
 * it finishes, the dialog is hidden, and an expired token (cleanToken result 3) is cleared with a
 * redirect to login. The view then gets AddFeedbackInfoReturn on code "200", or
 * AddFeedbackInfoOnerrowReturn on any other code or network error.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.iview.FeedbackIView;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 意见反馈
 *
 */
public class FeedbackPresenter extends BasePresenter<FeedbackIView> {

    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    UserService userService;
    private final Context mcontext;

    public FeedbackPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }



    /**
     *
     * 意见反馈
     */
    public  void AddFeedbackInfo(String feedbackContent, String userMail){
        progressBar.showLoading();
        // The two values go into a map under feedbackContent and userMail, which MapToJsonUtil
        // turns into the RequestBody, so these keys become the JSON field names the service
        // receives.
        Map<String, Object> map = new HashMap<>();
        map.put("feedbackContent", feedbackContent);
        map.put("userMail", userMail);
        RequestBody requestBdy = MapToJsonUtil.MapToJson(map);
        userService.AddFeedbackInfo(requestBdy)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddFeedbackInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // The code is turned into a string for cleanToken, which returns 3 when the
                    // session token is no longer valid. The success check below runs afterwards
                    // either way.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        ToastUtils.showShort(bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.AddFeedbackInfoReturn(bean);
                    } else {
                        mView.AddFeedbackInfoOnerrowReturn();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    String exception = throwable.getMessage();
                    mView.AddFeedbackInfoOnerrowReturn();
                    // Cancels the tagged subscription after the error callback has already
                    // notified the view.
                    mView.cancelRequest("AddFeedbackInfo");
                });


    }

}
