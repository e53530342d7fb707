/*
 * Serves the main shop screen with three independent requests: the channel list for a level, a
 * pop-up for a page type, and an automatic-update check. They share one loader, one token service
 * and the view's request tags, and each method uses its own tag so it can be cancelled without
 * touching the others. The first two follow the shared flow: show the loader, check cleanToken,
 * hide the loader and split on the "200" code. The update check skips both the loader show and the
 * token check.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.BookShopIView;
import com.dalratix.rdxs.service.impl.ActionImpl;
import com.dalratix.rdxs.service.impl.AppImpl;
import com.dalratix.rdxs.service.impl.HomeImpl;
import com.dalratix.rdxs.service.services.ActionService;
import com.dalratix.rdxs.service.services.AppService;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class BookShopPresenter extends BasePresenter<BookShopIView> {
    private final Context mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;
    HomeService homeService;
    ActionService actionService;
    AppService appService;

    /**
     * Creates a HomeImpl, an ActionImpl and an AppImpl so that each request goes through the
     * service type that owns it.
     */
    public BookShopPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        this.progressBar = ProgressLoading.create(mcontext);
        homeService = new HomeImpl();
        actionService = new ActionImpl();
        appService = new AppImpl();
    }

    /**
     * Shows the loader before requesting. On a cleanToken result of 3 it clears the token and
     * opens login, then still evaluates the code, so a non-200 code also toasts and reaches the
     * error callback.
     */
    public void ChannelGetChannelListByLevelId( String levelId) {
        progressBar.showLoading();
         homeService.ChannelGetChannelListByLevelId(levelId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChannelGetChannelListByLevelId", disposable))
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.ChannelGetChannelListByLevelIdReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    mView.cancelRequest("ChannelGetChannelListByLevelId");
                });
    }

public void  getPopByPageType( String PageType) {
        progressBar.showLoading();
         actionService. getPopByPageType(PageType)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("getPopByPageType", disposable))
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.GetPopByPageTypeReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.GetPopByPageTypeOnerrowReturn();
                    }
                }, throwable -> {
                    // On failure the view gets no error callback, unlike the channel-list request;
                    // only the loader is hidden and the tag is cancelled.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("getPopByPageType");
                });
    }

    /**
     * Runs without a loader and without consulting cleanToken, so any non-200 code, whatever
     * cleanToken would make of it, surfaces only as a toast of the server message.
     */
    public void UpdateAutoUpdate() {
         appService.UpdateAutoUpdate()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("UpdateAutoUpdate", disposable))
                .subscribe(data -> {
                    if(data.getCode().equals("200")){
                        mView.UpdateAutoUpdateReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // Failure cancels only the "UpdateAutoUpdate" tag, leaving any channel or
                    // pop-up request from this presenter running.
                    mView.cancelRequest("UpdateAutoUpdate");
                });
    }


}
