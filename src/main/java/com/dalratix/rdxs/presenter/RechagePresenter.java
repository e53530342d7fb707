/*
 * Presenter for the recharge screen. Each public method sends one request through the pay or user
 * service, passes it through BaseResponseTransformer, registers the subscription with the view
 * under a string tag, and hands the result to the RechageIView. A response whose code is "200"
 * goes to the view's matching callback; any other code shows its msg as a toast, and some methods
 * also call an error callback. Each success handler first passes the code and msg to
 * ClearTokenUtils.cleanToken, and a result of 3 blanks the stored token and opens the
 * "/user/rblogin" route. All methods share the single ProgressLoading instance.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.RechageIView;
import com.dalratix.rdxs.service.impl.PayImpl;
import com.dalratix.rdxs.service.services.PayService;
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

public class RechagePresenter extends BasePresenter<RechageIView> {

    /**
     * Kept so every response handler can pass it to ClearTokenUtils.cleanToken.
     */
    private final Context mcontext;
    PayService payService;
    UserService userService;
    YbTokenService TokenService;
    /**
     * One loading indicator per presenter, built from the same context. Only some requests show
     * it, but every result and error handler hides it, so overlapping requests share and dismiss
     * the same indicator.
     */
    private final ProgressLoading progressBar;

    public RechagePresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        payService = new PayImpl();
        userService = new userImpl();
        TokenService = new YbTokenService();

    }

    //个人余额
    public void GetAccountByUser() {
        // Shown before the request starts; the success branch and the error branch each hide it
        // again.
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(resultBean -> {
                    progressBar.hideLoading();
                    // getCode() is wrapped in String.valueOf here, while the pay-service methods
                    // pass it straight in. When cleanToken returns 3, the msg is toasted, the
                    // token is overwritten with "" and the login route opens; the handler then
                    // still runs the "200" check below.
                    if (ClearTokenUtils.cleanToken(mcontext,String.valueOf(resultBean.getCode()),resultBean.getMsg()) == 3){
                        ToastUtils.showShort(resultBean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Only the exact string "200" counts as success. For example, a code of "500"
                    // takes the else branch and shows the server msg.
                    if (resultBean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // Thrown errors show a fixed "network busy" toast instead of a server message.
                    ToastUtils.showShort("网络繁忙");
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // Releases the request that doOnSubscribe registered under the same tag.
                    mView.cancelRequest("GetAccountByUser");
                });
    }

    //充值档位列表
    public void GetGearListByUser() {
        // This request does not call showLoading, so the hideLoading calls below only dismiss an
        // indicator that another method already showed on the shared progressBar.
        payService.GetGearListByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetGearListByUser", disposable))
                .subscribe(resultBean -> {
                    // Unlike GetAccountByUser, no toast is shown before the token is blanked, and
                    // the indicator is hidden only after the token check.
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (resultBean.getCode().equals("200")) {
                        mView.GetGearListByUser(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                        // The error callback runs both for a non-"200" code and, below, for a
                        // thrown error, so the view is told of failure either way.
                        mView.GetGearListByUserOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetGearListByUserOnerrowReturn();
                    mView.cancelRequest("GetGearListByUser");
                });
    }

    //VIP用户信息
    public void GetVipUserInfo() {
        // Follows the same flow as GetGearListByUser: it shows no loading, and
        // VipUserInfoOnerrowReturn is reached both for a non-"200" code and for a thrown error.
        payService.GetVipUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetVipUserInfo", disposable))
                .subscribe(resultBean -> {
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (resultBean.getCode().equals("200")) {
                        mView.VipUserInfoReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                        mView.VipUserInfoOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.VipUserInfoOnerrowReturn();
                    mView.cancelRequest("GetVipUserInfo");
                });
    }

    //下单
    public void LorderRecharge(String viewType,String gearId,String bookId,String chapterId,String payChannel) {
        progressBar.showLoading();
        // The keys are the field names sent to the server, and each argument is stored unchanged
        // under its key.
        Map<String, Object> map = new HashMap<>();
        map.put("viewType",viewType);
        map.put("gearId",gearId);//充值档位id
        map.put("bookId",bookId);//书籍id
        map.put("chapterId",chapterId);//章节id
        map.put("payChannel",payChannel);//支付渠道
        // MapToJsonUtil turns the five pairs into the request body. For example,
        // LorderRecharge("1","10","20","30","2") sends viewType "1", gearId "10", bookId "20",
        // chapterId "30" and payChannel "2".
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        payService.LorderRecharge(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LorderRecharge", disposable))
                .subscribe(resultBean -> {
                    // Hidden before the token check, so the indicator is already gone if the login
                    // route opens.
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (resultBean.getCode().equals("200")) {
                        mView.LorderRecharge(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // A thrown error shows a fixed "request failed" toast. The view gets no error
                    // callback here, only the cancellation of the tagged request.
                    ToastUtils.showShort("请求失败");
                    mView.cancelRequest("LorderRecharge");
                });
    }

    //查支付订单
    public void OrderGetOrderStatus(String number) {
        // Queries one order by its number without showing the loading indicator. Both a non-"200"
        // code and a thrown error reach OrderGetOrderStatusOnerrowReturn.
        payService.OrderGetOrderStatus(number)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("OrderGetOrderStatus", disposable))
                .subscribe(resultBean -> {
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3 ){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (resultBean.getCode().equals("200")) {
                        mView.OrderGetOrderStatusReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                        mView.OrderGetOrderStatusOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.OrderGetOrderStatusOnerrowReturn();
                    mView.cancelRequest("OrderGetOrderStatus");
                });
    }


}
