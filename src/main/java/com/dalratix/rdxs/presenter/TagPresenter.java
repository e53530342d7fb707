/*
 * Loads the books that match a tag and a set of filters for a TagIView. GetBookListByParams
 * forwards eight string parameters to the book service, unwraps the result with
 * BaseResponseTransformer and registers the subscription under a tag. It then routes the response:
 * a cleanToken result of 3 clears the token and opens the login route, "200" passes the whole
 * entity to the view, and anything else toasts the message and reports an error.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.TagIView;
import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;

public class TagPresenter extends BasePresenter<TagIView> {
    private final Context mcontext;

    private final ProgressLoading progressBar;
    private BookService bookService;
    YbTokenService TokenService;

    public TagPresenter(Context context) {//构造 初始化
        mcontext = context;
        progressBar = ProgressLoading.create(context);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }


    /**
     * 查询标签下的书籍
     */
    public void GetBookListByParams(String bookSortId,
                                    String bookSort,
                                    String isVip,
                                    String isEnd,
                                    String isPotential,
                                    String isLocking,
                                    String pageIndex,
                                    String pageSize
    ) {
        // The eight arguments are positional strings passed in the same order to
        // GetBookListByParamsNew, so swapping two, such as isVip and isEnd, changes the query with
        // no compile error.
        bookService.GetBookListByParamsNew(
                bookSortId, bookSort, isVip, isEnd,
                isPotential, isLocking, pageIndex, pageSize
        )
                .compose(new BaseResponseTransformer<BookListByParamsBean>())
                .doOnSubscribe((d) -> mView.setRequestTag("GetBookListByParams", d))
                .subscribe(responseEntity -> {
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // This method never calls showLoading, yet hideLoading still runs on both
                    // paths, after any login redirect and before the view callbacks.
                    progressBar.hideLoading();
                    if (responseEntity.getCode().equals("200")) {
                        mView.GetBookListByParamsReturn(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.GetBookListByParamsOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetBookListByParamsOnerrowReturn();
                    // The tag is "GetBookListByParams", not the service method's name, and it must
                    // match the one registered in doOnSubscribe.
                    mView.cancelRequest("GetBookListByParams");
                });
    }
}
