/*
 * Loads one page of a shop channel's book list for a child screen through HomeService.BookShop,
 * showing the loader before the request and hiding it in both the result and error handlers. The
 * result handler first checks cleanToken, clearing the stored token and opening the login route
 * when it returns 3. It then sends the data to the view only when the code string is "200"; any
 * other code toasts the server message and triggers the view's error callback.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.BookShopChildIView;
import com.dalratix.rdxs.service.impl.HomeImpl;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class BookShopChildPresenter extends BasePresenter<BookShopChildIView> {
    private final Context mcontext;
    private final YbTokenService TokenService;
    HomeService homeService;
    private final ProgressLoading progressBar;

    public BookShopChildPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        homeService = new HomeImpl();
        this.progressBar = ProgressLoading.create(mcontext);
    }

    /**
     * Channel, page number and page size are forwarded as strings. A caller paging further must
     * pass the next page number itself, since nothing here tracks it.
     */
    public void BookShop( String ChannleId,String PageNum,String PageSize) {
        progressBar.showLoading();
         homeService.BookShop(ChannleId,PageNum,PageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BookShop", disposable))
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.BookShopReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.BookShopOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.BookShopOnerrowReturn();
                    mView.cancelRequest("BookShop");
                });
    }
    
}
