/*
 * Loads the rank configuration, a page of classification books and a page of a rank list from the
 * home service, and passes each result to the bound ClassificationNewIView. Every public method
 * builds the same chain: it gets an Observable from HomeService and composes it with
 * BaseResponseTransformer. It registers the subscription with the view under a string key, then
 * sends the response to either a Return or an OnerrowReturn callback. The error path calls the
 * same OnerrowReturn callback and cancels the request by that key. The view, mView, comes from
 * BasePresenter and is cast on every callback, so it has to be set before any response arrives.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ClassificationNewIView;
import com.dalratix.rdxs.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.dalratix.rdxs.service.bean.ConfigRankConfigListBean;
import com.dalratix.rdxs.service.bean.GetRankListBean;
import com.dalratix.rdxs.service.impl.HomeImpl;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

import io.reactivex.Observable;

public class ClassificationNewPresenter extends BasePresenter<ClassificationNewIView> {
    /**
     * Passed to ClearTokenUtils.cleanToken together with each response's code and message; it is
     * also the context the loading dialog is created from.
     */
    private final Context mcontext;
    /**
     * Set to a HomeImpl in the constructor; all three Observables in this class come from it.
     */
    private  HomeService homeService;
    /**
     * Used only to overwrite the saved token with an empty string when the token check returns 3.
     */
    private final YbTokenService TokenService;
    /**
     * Hidden in both the success and the error handler of every request; this class only hides it
     * and never shows it.
     */
    private final ProgressLoading progressBar;

    public ClassificationNewPresenter(Context context) {
        this.mcontext=context;
        this.homeService=new HomeImpl();
        this.TokenService =new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }


    /**
     * Takes no arguments. A response with code "200" goes to ConfigRankConfigListReturn; any other
     * code shows the server message as a toast and calls ConfigRankConfigListOnerrowReturn.
     */
    public void ConfigRankConfigList() {
        Observable<ConfigRankConfigListBean> observable=homeService.ConfigRankConfigList();
        // The error handler cancels by the same "ConfigRankConfigList" string registered here, so
        // the two keys must be changed together.
        observable.compose(new BaseResponseTransformer<ConfigRankConfigListBean>()).doOnSubscribe(disposable -> {
            ((ClassificationNewIView) mView).setRequestTag("ConfigRankConfigList",disposable);
        }).subscribe(bean -> {
                // When cleanToken returns 3, the token is cleared and the "/user/rblogin" route is
                // opened, but the handler keeps going, so the same bean is still checked against
                // "200" below.
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        // Hiding the dialog before the branch closes it for both a "200" response
                        // and a server-side error code.
                        progressBar.hideLoading();
                // The code is compared as a string, so a value such as "500" or "401" takes the
                // else branch.
                if (bean.getCode().equals("200")) {
                    ((ClassificationNewIView) mView).ConfigRankConfigListReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationNewIView) mView).ConfigRankConfigListOnerrowReturn();
                }
            }, throwable -> {
                    // Stream failures such as network or parsing errors come here instead of the
                    // success handler; the view gets the same OnerrowReturn callback as for a
                    // non-200 code, and then the tagged request is cancelled.
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationNewIView) mView).ConfigRankConfigListOnerrowReturn();
                ((ClassificationNewIView) mView).cancelRequest("ConfigRankConfigList");
            });
    }

    /**
     * Requests one page of a book classification list; pageNo, pageSize and id are passed to
     * HomeService as strings without any checks, for example "1" and "20" for the first page of
     * twenty.
     */
    public void BookClassifyGetBookClassifyListByParams(String pageNo, String pageSize, String id) {
        Observable<BookClassifyGetBookClassifyListByParamsBean> observable = homeService
                .BookClassifyGetBookClassifyListByParams(pageNo, pageSize, id);
        // Registered and cancelled under "BookClassifyGetBookClassifyListByParams"; the token
        // check, dialog hiding and "200" branching work as in ConfigRankConfigList.
        observable.compose(new BaseResponseTransformer<BookClassifyGetBookClassifyListByParamsBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationNewIView) mView).setRequestTag
                            ("BookClassifyGetBookClassifyListByParams",disposable);
                }).subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationNewIView) mView)
                            .BookClassifyGetBookClassifyListByParamsReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationNewIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                }
            }, throwable -> {
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationNewIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                ((ClassificationNewIView) mView).cancelRequest("BookClassifyGetBookClassifyListByParams");
            });
    }

    /**
     * The log lines below label the arguments: id as rankCode, sort as countType, dimension as
     * classifyId and pageno as pageNo; they are passed to HomeService in that order.
     */
    public void GetRankList(String id, String sort, String dimension, String pageno) {
        // Each argument is written at error level under the tag "GetRankList" before the request
        // is built, so it shows up in logcat on every call.
        Log.e("GetRankList","rankCode:"+id);
        Log.e("GetRankList","countType:"+sort);
        Log.e("GetRankList","classifyId:"+dimension);
        Log.e("GetRankList","pageNo:"+pageno);

        Observable<GetRankListBean> observable = homeService
                .GetRankList(id, sort, dimension, pageno);
        // Uses the key "GetRankList" for both setRequestTag and cancelRequest; otherwise it is
        // handled like the other two requests.
        observable.compose(new BaseResponseTransformer<GetRankListBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationNewIView) mView).setRequestTag
                            ("GetRankList",disposable);
                }).subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationNewIView) mView)
                          .GetRankListReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationNewIView) mView).GetRankListOnerrowReturn();
                }
            }, throwable -> {
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationNewIView) mView).GetRankListOnerrowReturn();
                ((ClassificationNewIView) mView).cancelRequest("GetRankList");
            });
    }

}
