/*
 * Reads and toggles a per-resource switch on the server. SwitchGetSwitchList queries by switch
 * type and resource id, and SwitchAddOrCancelSwitch posts the type, the id and an open flag as a
 * request body. Both methods follow the same flow: they tag the subscription on the view and pass
 * each response through ClearTokenUtils, where a result of 3 clears the token and opens the login
 * route. They then hide the loading dialog and call the Return callback on code "200", or toast
 * the message and call the Onerrow callback. Errors in the stream call the Onerrow callback and
 * cancel the request by its tag.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.AUtoPurchaseIView;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AutoPurchasePresenter extends BasePresenter<AUtoPurchaseIView> {
    /**
     * The package-private service fields are created once in the constructor and are not
     * reassigned in this class.
     */
    BookService bookService;
    /**
     * Only written to, with an empty token, when cleanToken returns 3.
     */
    YbTokenService TokenService;
    private ProgressLoading progressBar;
    private Context mcontext;

    public AutoPurchasePresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        this.bookService = new BookImpl();
        this.TokenService = new YbTokenService();
    }

    /**
     * Both arguments go straight to the service as query values, and no request body is built.
     */
    public void SwitchGetSwitchList(String switchType, String resourceId) {
        bookService
                .SwitchGetSwitchList(switchType, resourceId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("SwitchGetSwitchList", disposable)
                )
                .subscribe(
                        dataBean -> {
                            // The code is passed exactly as returned, so cleanToken and the "200"
                            // comparison below see the same value.
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                // The handler keeps going after it navigates, so the view still
                                // receives one of the two callbacks below.
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // Only the exact string "200" is success. A code such as "500" toasts
                            // the server message and calls SwitchGetSwitchListOnerrowReturn.
                            if (dataBean.getCode().equals("200")) {
                                mView.SwitchGetSwitchListReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.SwitchGetSwitchListOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.SwitchGetSwitchListOnerrowReturn();
                            // This tag must match the one registered in doOnSubscribe so that the
                            // same request is the one cancelled.
                            mView.cancelRequest("SwitchGetSwitchList");
                        }
                );
    }

    /**
     * isOpen is sent as a string, not a boolean. The three values become the body fields
     * switchType, resourceId and isOpen.
     */
    public void SwitchAddOrCancelSwitch(String switchType, String resourceId, String isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("resourceId", resourceId);
        map.put("isOpen", isOpen);
        // The map keys become the field names of the body, so renaming a key changes what the
        // server receives.
        RequestBody requestData = MapToJsonUtil.MapToJson(map);
        bookService
                .SwitchAddOrCancelSwitch(requestData)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("SwitchAddOrCancelSwitch", disposable)
                )
                .subscribe(
                        dataBean -> {
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                // As in the query, the flow continues after navigation and still
                                // dispatches on the code below.
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (dataBean.getCode().equals("200")) {
                                mView.SwitchAddOrCancelSwitchReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.SwitchAddOrCancelSwitchOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.SwitchAddOrCancelSwitchOnerrowReturn();
                            // Cancels by the same tag that was registered when the request
                            // started.
                            mView.cancelRequest("SwitchAddOrCancelSwitch");
                        }
                );
    }


}
