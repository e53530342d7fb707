/*
 * Makes the same three home-service requests as ClassificationNewPresenter, rank configuration,
 * classification book page and rank list page, but reports to a ClassificationIView. Each method
 * composes the service Observable with BaseResponseTransformer and stores the subscription in the
 * view under a fixed string key. It then handles the result in a fixed order: token check, hiding
 * the loading dialog, then the success or error callback. On a stream error it hides the dialog,
 * calls the error callback and cancels the stored request by the same key.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ClassificationIView;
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

public class ClassificationPresenter extends BasePresenter<ClassificationIView> {
    /**
     * Given to ClearTokenUtils.cleanToken on every response and used to create the loading dialog.
     */
    private final Context mcontext;
    /**
     * Assigned a HomeImpl in the constructor and used by all three request methods.
     */
    private  HomeService homeService;
    /**
     * Its only use is to save an empty token string when cleanToken reports 3.
     */
    private final YbTokenService TokenService;
    /**
     * Created once per presenter and hidden on every outcome of every request.
     */
    private final ProgressLoading progressBar;

    public ClassificationPresenter(Context context) {
        this.mcontext=context;
        this.homeService=new HomeImpl();
        this.TokenService =new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }


    /**
     * A "200" code sends the bean to ConfigRankConfigListReturn; any other code shows the message
     * as a toast and triggers ConfigRankConfigListOnerrowReturn.
     */
    public void ConfigRankConfigList() {
        Observable<ConfigRankConfigListBean> observable=homeService.ConfigRankConfigList();
        // doOnSubscribe hands the Disposable to the view under "ConfigRankConfigList" as soon as
        // the subscription starts, before any response, so the view can hold it while the call is
        // in flight.
        observable.compose(new BaseResponseTransformer<ConfigRankConfigListBean>()).doOnSubscribe(disposable -> {
            ((ClassificationIView) mView).setRequestTag("ConfigRankConfigList",disposable);
        }).subscribe(bean -> {
                // The login route opens when cleanToken returns 3, but the handler does not return
                // early, so a non-200 bean in that case also shows a toast and gets the error
                // callback.
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        // Runs before the code check so the dialog is closed whichever branch is
                        // taken.
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationIView) mView).ConfigRankConfigListReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationIView) mView).ConfigRankConfigListOnerrowReturn();
                }
            }, throwable -> {
                    // A thrown error skips the success handler completely; the view still gets the
                    // same OnerrowReturn callback used for a bad code, and then its stored request
                    // is cancelled.
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationIView) mView).ConfigRankConfigListOnerrowReturn();
                ((ClassificationIView) mView).cancelRequest("ConfigRankConfigList");
            });
    }

    /**
     * Asks HomeService for one page of classified books; all three arguments are strings sent
     * unchanged, for example pageNo "2" with pageSize "10" for the second page of ten.
     */
    public void BookClassifyGetBookClassifyListByParams(String pageNo, String pageSize, String id) {
        Observable<BookClassifyGetBookClassifyListByParamsBean> observable = homeService
                .BookClassifyGetBookClassifyListByParams(pageNo, pageSize, id);
        // Stored and cancelled under "BookClassifyGetBookClassifyListByParams"; the result is sent
        // to BookClassifyGetBookClassifyListByParamsReturn or
        // BookClassifyGetBookClassifyListByParamsOnerrowReturn.
        observable.compose(new BaseResponseTransformer<BookClassifyGetBookClassifyListByParamsBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationIView) mView).setRequestTag
                            ("BookClassifyGetBookClassifyListByParams",disposable);
                }).subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationIView) mView)
                            .BookClassifyGetBookClassifyListByParamsReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                }
            }, throwable -> {
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                ((ClassificationIView) mView).cancelRequest("BookClassifyGetBookClassifyListByParams");
            });
    }

    /**
     * Passes id, sort, dimension and pageno to HomeService.GetRankList in that order; unlike the
     * same method in ClassificationNewPresenter, it logs nothing.
     */
    public void GetRankList(String id, String sort, String dimension, String pageno) {
        Observable<GetRankListBean> observable = homeService
                .GetRankList(id, sort, dimension, pageno);
        // Keyed "GetRankList"; the success and failure routing matches the other two methods.
        observable.compose(new BaseResponseTransformer<GetRankListBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationIView) mView).setRequestTag
                            ("GetRankList",disposable);
                }).subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationIView) mView)
                          .GetRankListReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationIView) mView).GetRankListOnerrowReturn();
                }
            }, throwable -> {
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationIView) mView).GetRankListOnerrowReturn();
                ((ClassificationIView) mView).cancelRequest("GetRankList");
            });
    }


}
