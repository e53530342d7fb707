/*
 * Fetches search-page data for a SearchSearchIView: the recommended regions for a book name, and a
 * paged content list for one region. Both methods take the same path: call the service, unwrap the
 * result with BaseResponseTransformer, register the subscription with the view under a string tag,
 * then route the response. A cleanToken result of 3 clears the stored token and opens the login
 * route. A "200" code goes to the success callback, and any other code shows the server message
 * before the error callback. mView is dereferenced from subscription onward, so the view must be
 * attached before either method is called.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.SearchSearchIView;
import com.dalratix.rdxs.service.bean.RecommendContentListByRegionIdBean;
import com.dalratix.rdxs.service.bean.SearchPageRecommendRegionListBean;
import com.dalratix.rdxs.service.impl.SearchImpl;
import com.dalratix.rdxs.service.services.SearchService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class SearchSearchPresenter extends BasePresenter<SearchSearchIView> {

    /**
     * Context handed to ClearTokenUtils.cleanToken along with every response code and message.
     */
    private final Context mcontext;

    YbTokenService TokenService;

    SearchService searchService;

    private final ProgressLoading progressBar;

    public SearchSearchPresenter(Context context) {//构造 初始化
        mcontext = context;
        TokenService = new YbTokenService();

        searchService = new SearchImpl();
        // The loading dialog is bound to the context given here, and both requests hide it on
        // success and on error alike.
        progressBar = ProgressLoading.create(context);
    }

    /**
     * 搜索推荐专区 1
     */
    public void SearchPageRecommendRegionList(String bookName) {
        // The tag "SearchPageRecommendRegionList" registered below must stay equal to the one
        // passed to cancelRequest in the error handler, so the error path cancels the same entry
        // it registered.
        searchService.SearchPageRecommendRegionList(bookName)
                .compose(new BaseResponseTransformer<SearchPageRecommendRegionListBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("SearchPageRecommendRegionList", d))
                .subscribe(responseEntity -> {
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        // Processing continues after the redirect: the code check below still
                        // runs, so the view still gets one of its two callbacks.
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // The code is compared as the string "200"; any other code, such as "500",
                    // shows its message as a toast and then reports an error with no data.
                    if (responseEntity.getCode().equals("200")) {
                        mView.SearchPageRecommendRegionListReturn(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.SearchPageRecommendRegionListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // A transport failure shows no toast and reaches only the error callback,
                    // followed by cancelling the tagged request.
                    mView.SearchPageRecommendRegionListOnerrowReturn();
                    mView.cancelRequest("SearchPageRecommendRegionList");
                });
    }

    /**
     * 分页获取推荐区域下的内容列表  2
     */
    public void RecommendContentListByRegionId(String regionId, String pageIndex, String pageSize) {
        // Region id, page index and page size are forwarded as the strings given, e.g. "7", "1",
        // "20". The success callback receives the whole response entity, not just its data.
        searchService.RecommendContentListByRegionId(regionId,pageIndex,pageSize)
                .compose(new BaseResponseTransformer<RecommendContentListByRegionIdBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("RecommendContentListByRegionId", d))
                .subscribe(responseEntity -> {
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (responseEntity.getCode().equals("200")) {
                        mView.RecommendContentListByRegionIdReturn(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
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
