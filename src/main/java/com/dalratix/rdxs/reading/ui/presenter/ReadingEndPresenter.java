/*
 * Drives the end-of-book screen: each public method fires one backend request through the book,
 * gift or read-book service and reports the outcome to the attached view (mView, from
 * BasePresenter). Four methods pass the response through BaseResponseTransformer and register
 * their subscription with the view under a string tag. They then run the code through
 * ClearTokenUtils, where type 3 blanks the stored token and opens the login route before the usual
 * success check. setAuto instead sets its own schedulers and reads a success flag. setAuto and
 * getDiscount show the shared ProgressLoading and hide it on every outcome.
 */
package com.dalratix.rdxs.reading.ui.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.reading.ui.view.ReadingEndView;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.impl.GiftImpl;
import com.dalratix.rdxs.service.impl.ReadBookImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.dalratix.rdxs.service.services.GiftService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReadingEndPresenter extends BasePresenter<ReadingEndView> {


    /**
     * One loading dialog built from the constructor's context and shared by every request, so show
     * and hide calls from different methods act on the same dialog.
     */
    private final ProgressLoading progressBar;
    private final Context mContext;
    private final ReadBookImpl readBookService;
    /**
     * Used only to blank the stored token when ClearTokenUtils reports type 3.
     */
    YbTokenService TokenService;
    UserService userService;
    BookService bookService;
    GiftService giftService;

    /**
     * Builds each service directly; the context is held for the presenter's lifetime and is used
     * for toasts, token checks and the loading dialog.
     */
    public ReadingEndPresenter(Context context) {
       this.mContext=context;
        progressBar=ProgressLoading.create(mContext);
        userService=new userImpl();
        bookService=new BookImpl();
        giftService=new GiftImpl();
        readBookService=new ReadBookImpl();

        TokenService=new YbTokenService();
    }

    /**
     * The view gets the nested book bean only when the code is "200" and both data and book are
     * non-null; every other case, including a thrown error, ends in onBookDetailError.
     */
    public void BookDetail(String id){
        bookService.BookDetail(id).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> { mView.setRequestTag("BookDetail",disposable);} )
                .subscribe(result -> {
                    int type=ClearTokenUtils.cleanToken(mContext,result.getCode(),result.getMsg());
                    // Type 3 blanks the token and opens the login route, then execution continues
                    // into the success check below.
                    if (type==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (result.getCode().equals("200")&&result.getData()!=null&&result.getData().getBook()!=null){
                        mView.onBookDetail(result.getData().getBook());
                    }else {
                        ToastUtil.ToastMsg(mContext,result.getMsg());
                        mView.onBookDetailError();
                    }



                }, throwable -> {
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onBookDetailError();
                    mView.cancelRequest("BookDetail");
                });


    }

    /**
     * A non-200 code or a missing list only toasts the server message, and a thrown error only
     * cancels the tag, so onRecommend is the only view callback this method makes.
     */
    public void getRecommend(String id){
        bookService.RecommendBookListByBookId(id).compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> { mView.setRequestTag("RecommendBookListByBookId",disposable);} )
                .subscribe(result -> {
                    int type=ClearTokenUtils.cleanToken(mContext,result.getCode(),result.getMsg());
                    if (type==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (result.getCode().equals("200")&&result.getData()!=null&&result.getData().getRecommendBookList()!=null){
                        mView.onRecommend(result.getData().getRecommendBookList());
                    }else
                        ToastUtil.ToastMsg(mContext,result.getMsg());



                }, throwable -> {
                    throwable.printStackTrace();
                    throwable.getMessage();

                    mView.cancelRequest("RecommendBookListByBookId");
                });


    }
    /**
     * isAutoBuy is not sent to the server; it only picks the success message and is handed back
     * through onAutoSubscribeReset, while autoType is what the request carries.
     */
    public void setAuto(String bookId, String chapterId, String autoType, final boolean isAutoBuy){
        progressBar.showLoading();
        // Scheduling is set here rather than through BaseResponseTransformer: the work runs on the
        // io scheduler and results arrive on the Android main thread, where the view calls run.
        readBookService.setAuto(bookId,chapterId,autoType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RbSuccessBean>() {
                    @Override
                    public void accept(RbSuccessBean rbSuccessBean) throws Exception {
                        // isSuccess picks the branch; the server's message is shown only when it
                        // is false, and the dialog is hidden after either branch.
                        if (rbSuccessBean.isSuccess()) {
                            mView.onAutoSubscribeReset(isAutoBuy);
                            mView.showMessage(isAutoBuy?"开启成功":"取消自动订阅");
                        } else
                            mView.showMessage(rbSuccessBean.getMsg());
                        progressBar.hideLoading();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    mView.showMessage("网络繁忙");
                });
    }
    /**
     * pay_type is not sent to the server; it is passed unchanged to onDiscountSucc together with
     * the whole response.
     */
    public void getDiscount(String bookId,int pay_type){

        progressBar.showLoading();

        bookService.AccountGetVipDiscount(bookId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    // The tag differs from the method name, and the error handler cancels the same
                    // string.
                    mView.setRequestTag("GetAccountByUser", disposable);
                })
                .subscribe(result -> {
                            // Hiding first, before any branching, means every response dismisses
                            // the dialog, including the type-3 redirect.
                            progressBar.hideLoading();
                            // The code is wrapped in String.valueOf here, and type 3 also toasts
                            // the server message before the login redirect.
                            int type = ClearTokenUtils.cleanToken(mContext, String.valueOf(result.getCode()), result.getMsg());
                            if (type == 3) {
                                ToastUtil.ToastMsg(mContext, result.getMsg());
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // Success needs code "200" plus non-null data and account info;
                            // anything else calls onDiscountError and toasts the server message.
                            if (result.getCode().equals("200")&&result.getData()!=null&&result.getData().getAccountInfo()!=null) {
                                mView.onDiscountSucc(result,pay_type);
                            } else {
                                mView.onDiscountError();
                                ToastUtil.ToastMsg(mContext, result.getMsg());
                            }

                        }, throwable -> {
                            progressBar.hideLoading();
                            ToastUtil.ToastMsg(mContext,"网络繁忙");
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.cancelRequest("GetAccountByUser");
                        });

    }
    /**
     * type is not sent with the request; it only passes through unchanged to onGiftList.
     */
    public void FindGiftList(int type){
        giftService.FindGiftList().compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> { mView.setRequestTag("FindGiftList",disposable);} )
                .subscribe(result -> {
                    int types=ClearTokenUtils.cleanToken(mContext,result.getCode(),result.getMsg());
                    if (types==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    // Success needs code "200" plus non-null data before getList() is read.
                    if (result.getCode().equals("200")&&result.getData()!=null)
                        mView.onGiftList(result.getData().getList(),type);
                    else{
                        ToastUtil.ToastMsg(mContext,result.getMsg());
                        mView.onGiftListError();

                    }








                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onGiftListError();
                    mView.cancelRequest("FindGiftList");
                });


    }
}
