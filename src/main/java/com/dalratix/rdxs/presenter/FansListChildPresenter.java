/*
 * Loads a book's fans rank list and a user's fans rank for a FansListChildIView through the rank
 * service. Both methods compose the Observable with BaseResponseTransformer and store the
 * Disposable in the view under the method's name. A response then runs the token check, hides the
 * loading dialog and passes a "200" bean to the view. Unlike the other presenters, neither method
 * has an error callback: a non-200 code only shows a toast, and a stream error only hides the
 * dialog and cancels the request.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.FansListChildIView;
import com.dalratix.rdxs.service.bean.FansRankListsBean;
import com.dalratix.rdxs.service.bean.GetFansRankByUserBean;
import com.dalratix.rdxs.service.impl.RankImpl;
import com.dalratix.rdxs.service.services.RankService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

import io.reactivex.Observable;

public class FansListChildPresenter extends BasePresenter<FansListChildIView> {

    private final Context mcontext;
    /**
     * Used only to clear the saved token when the token check returns 3.
     */
    YbTokenService TokenService;
    /**
     * A RankImpl; both request methods get their Observables from it.
     */
    RankService rankService;
    /**
     * Hidden on every response and every error of both requests.
     */
    private final ProgressLoading progressBar;
    public FansListChildPresenter(Context context) {
        this.mcontext = context;
        this.TokenService =new YbTokenService();
        this.rankService=new RankImpl();
        progressBar = ProgressLoading.create(context);
    }



    /**
     * Passes bookId, pageNo, pageSize and order to the rank service unchanged; for example "1" and
     * "20" request the first twenty entries.
     */
    public void FansRankList(String bookId, String pageNo, String pageSize, String order) {
        Observable<FansRankListsBean> observable=rankService
                .FansRankList(bookId, pageNo, pageSize, order);
        observable.compose(new BaseResponseTransformer<FansRankListsBean>())
                .doOnSubscribe(disposable -> {
                    ((FansListChildIView) mView).setRequestTag("FansRankList",disposable);
                })
                .subscribe(bean -> {
                    // A result of 3 clears the token and opens "/user/rblogin", and the code check
                    // still runs afterwards.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                        progressBar.hideLoading();
                    // Only "200" reaches FansRankListReturn; any other code shows the message as a
                    // toast and leaves the view without a callback.
                    if(bean.getCode().equals("200")){
                        ((FansListChildIView) mView).FansRankListReturn(bean);
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, throwable -> {
                        // On a stream error the view only has its "FansRankList" request
                        // cancelled; no failure method is called on it.
                        progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((FansListChildIView) mView).cancelRequest("FansRankList");
                });

    }



    /**
     * Asks for the current user's fans rank on a book; bookId and rankType are passed through as
     * strings.
     */
    public void GetFansRankByUser(String bookId, String rankType) {
        Observable<GetFansRankByUserBean> observable=rankService
                .GetFansRankByUser(bookId, rankType);
        // Stored under "GetFansRankByUser"; the error handler cancels by this same string.
        observable.compose(new BaseResponseTransformer<GetFansRankByUserBean>())
                .doOnSubscribe(disposable -> {
                    ((FansListChildIView) mView).setRequestTag("GetFansRankByUser",disposable);
                })
                .subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                // A "200" bean goes to GetFansRankByUserReturn; other codes only show the server
                // message.
                if(bean.getCode().equals("200")){
                    ((FansListChildIView) mView).GetFansRankByUserReturn(bean);
                }else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }, throwable -> {
                    // Hides the dialog and cancels the tagged request; like FansRankList, it calls
                    // no error method on the view.
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((FansListChildIView) mView).cancelRequest("GetFansRankByUser");
            });
    }



}
