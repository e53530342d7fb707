/*
 * Fetches classification book pages from the home service and filtered book lists from the book
 * service for a ClassificationTwoIView. Both methods share one pattern. The Observable is composed
 * with BaseResponseTransformer and its Disposable is stored in the view under a string key. A
 * response then runs the token check, hides the loading dialog and is sent to a Return or
 * OnerrowReturn callback depending on whether its code is "200". A stream error hides the dialog,
 * calls the error callback and cancels the stored request.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ClassificationTwoIView;
import com.dalratix.rdxs.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.impl.HomeImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

import io.reactivex.Observable;

public class ClassificationTwoPresenter extends BasePresenter<ClassificationTwoIView> {

    /**
     * Used for ClearTokenUtils.cleanToken in the response handlers and to create the loading
     * dialog.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * A BookImpl; it serves only GetBookListByParams.
     */
    private BookService bookService;
    /**
     * Package-private, unlike the other fields; it only saves an empty token when the token check
     * returns 3.
     */
    YbTokenService TokenService;
    /**
     * A HomeImpl; it serves only BookClassifyGetBookClassifyListByParams.
     */
    private  HomeService homeService;
    public ClassificationTwoPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        this.bookService=new BookImpl();
        this.TokenService =new YbTokenService();
        this.homeService=new HomeImpl();
    }

    /**
     * Requests a page of classified books with string paging values such as "1" and "20"; the key
     * "BookClassifyGetBookClassifyListByParams" is used both to store and to cancel the request.
     */
    public void BookClassifyGetBookClassifyListByParams( String pageNo, String pageSize, String id) {
        Observable<BookClassifyGetBookClassifyListByParamsBean> observable = homeService
                .BookClassifyGetBookClassifyListByParams(pageNo, pageSize, id);
        observable.compose(new BaseResponseTransformer<BookClassifyGetBookClassifyListByParamsBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationTwoIView) mView).setRequestTag
                            ("BookClassifyGetBookClassifyListByParams",disposable);
                }).subscribe(bean -> {
                // A return value of 3 clears the token and opens "/user/rblogin"; the code check
                // below still runs on the same bean.
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        // Hidden before the branch, so the dialog closes on success and on a
                        // server error code alike.
                        progressBar.hideLoading();
                if (bean.getCode().equals("200")) {
                    ((ClassificationTwoIView) mView)
                            .BookClassifyGetBookClassifyListByParamsReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationTwoIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                }
            }, throwable -> {
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationTwoIView) mView).BookClassifyGetBookClassifyListByParamsOnerrowReturn();
                ((ClassificationTwoIView) mView).cancelRequest("BookClassifyGetBookClassifyListByParams");
            });
    }

    /**
     * Sends eight string filters to BookService in the order they are declared: category, states,
     * finish, payment type, minimum and maximum word count, sort and page number.
     */
    public void GetBookListByParams(String categoryId, String states, String finish, String paymentType, String wordCountMin
            , String wordCountMax, String sort, String pageNo) {
        Observable<BookListByParamsBean> observable = bookService
                .GetBookListByParams(categoryId, states, finish, paymentType, wordCountMin
                        , wordCountMax, sort, pageNo);
        // Stored under "GetBookListByParams"; the error handler cancels by that same string, so
        // both places must change together.
        observable.compose(new BaseResponseTransformer<BookListByParamsBean>())
                .doOnSubscribe(disposable -> {
                    ((ClassificationTwoIView) mView).setRequestTag
                            ("GetBookListByParams",disposable);
                }).subscribe(bean -> {
                if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                    TokenService.saveStringToken("");
                    ARouter.getInstance().build("/user/rblogin").navigation();
                }
                        progressBar.hideLoading();
                // Only the exact string "200" counts as success; any other code shows the server
                // message and calls GetBookListByParamsOnerrowReturn.
                if (bean.getCode().equals("200")) {
                    ((ClassificationTwoIView) mView)
                          .GetBookListByParamsReturn(bean);
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    ((ClassificationTwoIView) mView).GetBookListByParamsOnerrowReturn();
                }
            }, throwable -> {
                    // Network or parsing failures land here and get the same error callback as a
                    // bad code, followed by cancellation of the stored request.
                    progressBar.hideLoading();
                throwable.printStackTrace();
                throwable.getMessage();
                ((ClassificationTwoIView) mView).GetBookListByParamsOnerrowReturn();
                ((ClassificationTwoIView) mView).cancelRequest("GetBookListByParams");
            });
    }
}
