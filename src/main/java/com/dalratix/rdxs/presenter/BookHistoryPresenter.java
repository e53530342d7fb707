/*
 * Drives a reading-history screen: it fetches the user's read-record list by page, and posts
 * add-or-delete requests for bookshelf entries and read records. Each method follows the same
 * path. It calls a BookService request, passes it through BaseResponseTransformer and registers
 * the subscription on the view under a string tag. The result handler then checks cleanToken,
 * hides the loader and compares the code string with "200" to pick the view's success or error
 * callback. The context, loader and token service are set once in the constructor and shared by
 * all three methods. mView is used as soon as the subscription starts, so the view must be
 * attached before any method is called.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.BookHistoryIView;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.services.BookService;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class BookHistoryPresenter extends BasePresenter<BookHistoryIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    BookService bookService;
    YbTokenService TokenService;

    /**
     * Builds the loader from the given context and creates its own BookImpl and YbTokenService;
     * nothing is injected, so each presenter instance uses new service objects.
     */
    public BookHistoryPresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

/**
 * Page number and size are forwarded as strings. Unlike the two write methods below, this one does
 * not call showLoading before the request, but it still calls hideLoading in both handlers.
 */
public void GetUserReadRecordList(String pageNum,String pageSize) {
         bookService.GetUserReadRecordList(pageNum,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetUserReadRecordList", disposable))
                .subscribe(data -> {
                    // A cleanToken result of 3 empties the saved token and opens the login route.
                    // Handling then falls through to the 200 check, so unless the code is "200"
                    // the view also gets the error callback for that response.
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(data.getCode().equals("200")){
                        mView.GetUserReadRecordListReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.GetUserReadRecordListOnerrowReturn();
                    }
                }, throwable -> {
                    // Transport or transformer failures land here: the loader is hidden, the error
                    // callback is sent, and the view cancels the subscription by the same tag set
                    // in doOnSubscribe.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetUserReadRecordListOnerrowReturn();
                    mView.cancelRequest("GetUserReadRecordList");
                });
    }
    public void AddOrDeleteBookRack(JSONArray bookIdList,String isDelete) {
        progressBar.showLoading();
        // The body is built from a two-entry map. For example, bookIdList [101, 102] with isDelete
        // "1" yields one JSON body carrying both keys, sent as a single request rather than one
        // per book.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("bookIdList", bookIdList);
        jsonParams.put("isDelete", isDelete);
        RequestBody body = MapToJsonUtil.MapToJson(jsonParams);
         bookService.AddOrDeleteBookRack(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.AddOrDeleteBookRackReturn(data);
                    }else {
                        ToastUtils.showShort(data.getMsg());
                        mView.AddOrDeleteBookRackOnerrowReturn();
                    }
                },
                throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.AddOrDeleteBookRackOnerrowReturn();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }

    public void AddOrDeleteUserReadRecord(String recordId, String bookId) {
        progressBar.showLoading();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("recordId", recordId);
        jsonParams.put("bookId", bookId);
        RequestBody body = MapToJsonUtil.MapToJson(jsonParams);
         // The subscription is registered under the "AddOrDeleteBookRack" tag, the same tag
         // AddOrDeleteBookRack uses, and the error handler cancels by that tag.
         bookService.AddOrDeleteUserReadRecord(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if(ClearTokenUtils.cleanToken(mcontext,data.getCode(),data.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(data.getCode().equals("200")){
                        mView.AddOrDeleteUserReadRecordReturn(data);
                    }else {
                        // A non-200 code only shows the message; this method calls no error
                        // callback, so the view hears only of success.
                        ToastUtils.showShort(data.getMsg());
                    }
                },
                throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }
    
}
