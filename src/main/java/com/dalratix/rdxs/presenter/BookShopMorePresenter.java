/*
 * Fetches a page of recommended content for one region from SearchService and reports it to the
 * view. It follows the same response flow as the other presenters: tag the subscription, check
 * cleanToken, hide the loader, then split on the "200" code between the success callback and a
 * toast plus the error callback.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.BookShopMoreIView;
import com.dalratix.rdxs.service.impl.SearchImpl;
import com.dalratix.rdxs.service.services.SearchService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class BookShopMorePresenter extends BasePresenter<BookShopMoreIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    SearchService searchService;
    YbTokenService TokenService;

    public BookShopMorePresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }

    /**
     * The third argument is a page index passed as a string, and field is forwarded untouched. No
     * showLoading call precedes the request, but hideLoading runs on both outcomes.
     */
    public void RecommendContentListByRegionId(String regionId,String field,String pageIndex) {
        searchService.RecommendContentListByRegionId(regionId,field,pageIndex)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable))
                .subscribe(data -> {
                    // When cleanToken returns 3 the token is emptied and login is opened, yet
                    // processing continues, so the loader is still hidden and the code branch
                    // still runs.
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(data.getCode().equals("200")){
                        mView.RecommendContentListByRegionIdReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }
    
}
