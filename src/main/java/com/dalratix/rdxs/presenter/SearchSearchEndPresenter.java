/*
 * Presenter for the nested search-results view. SearchBookList fetches a page of books for a type,
 * and RecommendContentListByRegionId fetches a page of recommended content for a rule id, both
 * through one SearchService. Each subscription is registered on the view under its method name. A
 * "200" code reaches the success callback; any other code toasts the msg and calls the error
 * callback, and a thrown error calls that callback and cancels the tagged request. Neither method
 * shows the loading indicator, but every handler hides it.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.SearchSearchEndIView;
import com.dalratix.rdxs.service.impl.SearchImpl;
import com.dalratix.rdxs.service.services.SearchService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class SearchSearchEndPresenter extends BasePresenter<SearchSearchEndIView> {

    private final Context mcontext;
    SearchService searchService;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public SearchSearchEndPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }
    //搜索列表
    public void SearchBookList(String pageNum,String pageSize,String type) {
        // The arguments are forwarded in the order pageNum, pageSize, type.
        searchService.SearchBookList(pageNum,pageSize,type)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SearchBookList", disposable))
                .subscribe(resultBean -> {
                    // When cleanToken returns 3, the token is overwritten with "" and the login
                    // route opens with no toast. The code check below still runs afterwards.
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3 ){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (resultBean.getCode().equals("200")) {
                        mView.SearchBookListReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                        // A non-"200" code and a thrown error both end in
                        // SearchBookListOnerrowReturn, so the view handles either failure the same
                        // way.
                        mView.SearchBookListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.SearchBookListOnerrowReturn();
                    mView.cancelRequest("SearchBookList");
                });
    }

    //推荐内容列表
    public void RecommendContentListByRegionId(String ruleId,String pageNum,String pageSize) {
        // ruleId leads here, ahead of the paging values, while SearchBookList takes type last.
        searchService.RecommendContentListByRegionId(ruleId,pageNum,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RecommendContentListByRegionId", disposable))
                .subscribe(resultBean -> {
                    // Same token check as SearchBookList: a result of 3 blanks the token and opens
                    // "/user/rblogin" before the indicator is hidden.
                    if (ClearTokenUtils.cleanToken(mcontext,resultBean.getCode(),resultBean.getMsg()) == 3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (resultBean.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(resultBean);
                    } else {
                        ToastUtils.showShort(resultBean.getMsg());
                        mView.RecommendContentListByRegionIdOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // The error callback runs before the tagged request is cancelled.
                    mView.RecommendContentListByRegionIdOnerrowReturn();
                    mView.cancelRequest("RecommendContentListByRegionId");
                });
    }
}
