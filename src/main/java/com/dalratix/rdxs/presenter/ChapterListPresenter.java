/*
 * Requests one page of a book's chapter list through BookService and passes it to the view,
 * showing the loader before the call and hiding it on both outcomes. Unlike the other presenters
 * here, it toasts through ToastUtil with the context and calls no error callback on the view. A
 * non-200 code only toasts, and a failure only hides the loader and cancels the
 * "ChapterListByBookId" tag.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.iview.ChapterListIView;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.ToastUtil;

public class ChapterListPresenter extends BasePresenter<ChapterListIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    BookService bookService;
    YbTokenService TokenService;

    public ChapterListPresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();

    }

    /**
     * bookId, path, page number and page size reach the service unchanged. The token check runs
     * before hideLoading, so a cleanToken result of 3 opens the login route while the loader is
     * still showing.
     */
    public void ChapterListByBookId(String bookId,String path,String pageNum,String pageSize) {
        progressBar.showLoading();
         bookService.ChapterListByBookId(bookId,path,pageNum,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ChapterListByBookId", disposable))
                .subscribe(data -> {
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(data.getCode().equals("200")){
                        mView.OnChaptersSucc(data);
                    }else {
                        ToastUtil.ToastMsg(mcontext,data.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("ChapterListByBookId");
                });
    }

}
