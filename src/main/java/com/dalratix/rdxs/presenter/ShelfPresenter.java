/*
 * Serves the bookshelf screen: it loads the user's shelf page by page, fetches reading time,
 * removes books from the shelf and asks for a pop-up by page type. Each method sends one request
 * through a service object, unwraps it with BaseResponseTransformer, registers the subscription
 * under a tag on the view and routes the response. All four response handlers work alike. A
 * cleanToken result of 3 clears the stored token and opens the login route, a "200" code calls the
 * matching success callback, and other codes toast the server message and call the error callback.
 * One loading dialog is shared by every method.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ShelfView;
import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.GetPopByPageTypeBean;
import com.dalratix.rdxs.service.bean.ReadGetUserReaderTimeBean;
import com.dalratix.rdxs.service.bean.UserBookRackListBean;
import com.dalratix.rdxs.service.impl.ActionImpl;
import com.dalratix.rdxs.service.impl.AppImpl;
import com.dalratix.rdxs.service.impl.BookImpl;
import com.dalratix.rdxs.service.impl.HomeImpl;
import com.dalratix.rdxs.service.services.ActionService;
import com.dalratix.rdxs.service.services.AppService;
import com.dalratix.rdxs.service.services.BookService;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.libservice.service.impl.userImpl;
import com.garrolin.libservice.service.services.UserService;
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

public class ShelfPresenter extends BasePresenter<ShelfView> {
    private final Context mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;
    AppService appService;
    HomeService homeService;
    UserService userService;
    BookService bookService;
    private ActionService actionService;

    public ShelfPresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
        appService = new AppImpl();
        homeService = new HomeImpl();
        userService = new userImpl();
        bookService = new BookImpl();
        actionService = new ActionImpl();
    }

    /**
     * 用户书架列表
     */
    public void getBookShelf(int pageNumber, int pageSize, boolean showLoading) {
        // showLoading governs both showing and hiding, so a silent refresh passing false neither
        // opens the dialog nor closes one that another request on this presenter opened.
        if (showLoading) {
            progressBar.showLoading();
        }
        // Paging values are forwarded unchanged, e.g. getBookShelf(2, 20, false) sends 2 and 20
        // and leaves the dialog alone.
        bookService.GetUserBookRackList(pageNumber, pageSize)
                .compose(new BaseResponseTransformer<UserBookRackListBean>())
                .doOnSubscribe((disposable) -> mView.setRequestTag("GetUserBookRackList", disposable))
                .subscribe((responseEntity) -> {
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (showLoading) {
                        progressBar.hideLoading();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // Only getBookRackList() from the response data reaches the view, not the
                        // whole entity.
                        mView.onShelfSucc(responseEntity.getData().getBookRackList());
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.onShelfError();
                    }
                }, (throwable) -> {
                    if (showLoading) {
                        progressBar.hideLoading();
                    }
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onShelfError();
                    // The error path cancels by the same tag string registered in doOnSubscribe,
                    // and the two must stay equal.
                    mView.cancelRequest("GetUserBookRackList");
                });
    }

    /**
     * 阅读时长 4
     */
    public void getReadTime() {
        // No dialog is shown here, yet both result paths call hideLoading, so a dialog opened by
        // another method of this presenter is closed when the read time arrives.
        bookService.ReadGetUserReaderTime()
                .compose(new BaseResponseTransformer<ReadGetUserReaderTimeBean>())
                .doOnSubscribe((disposable) -> mView.setRequestTag("ReadGetUserReaderTime", disposable))
                .subscribe((responseEntity) -> {
                    progressBar.hideLoading();
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // The success callback gets the response data itself rather than the whole
                        // entity.
                        mView.onReadTimeSucc(responseEntity.getData());
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.onReadTimeError();
                    }
                }, (throwable) -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onReadTimeError();
                    mView.cancelRequest("ReadGetUserReaderTime");
                });
    }

    /**
     * 删除书架
     */
    public void AddOrDeleteBookRack(JSONArray bookIdList, String isDelete) {
        // The body holds bookIdList as the given JSONArray, e.g. [12, 15], and isDelete as the
        // given string, both forwarded as they are.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap();
        map.put("bookIdList", bookIdList);
        map.put("isDelete", isDelete);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        bookService.AddOrDeleteBookRack(requestBody)
                .compose(new BaseResponseTransformer<AddOrDeleteBookRackBean>())
                .doOnSubscribe((disposable) -> mView.setRequestTag("AddOrDeleteBookRack", disposable))
                .subscribe((responseEntity) -> {
                    progressBar.hideLoading();
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // The same fixed toast is shown on success whatever isDelete was, before
                        // onRemoveSucc.
                        ToastUtils.showShort("移出成功");
                        mView.onRemoveSucc();
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.onRemoveError();
                    }
                }, (throwable) -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.onRemoveError();
                    mView.cancelRequest("AddOrDeleteBookRack");
                });
    }

    /**
     * 根据页面类型获取弹窗 1、弹窗
     */
    public void getPopByPageType(String pageType) {
        // This request opens the dialog itself, and either handler hides it first thing.
        progressBar.showLoading();
        actionService.getPopByPageType(pageType)
                .compose(new BaseResponseTransformer<GetPopByPageTypeBean>())
                .doOnSubscribe((disposable) -> mView.setRequestTag("getPopByPageType", disposable))
                .subscribe((responseEntity) -> {
                    progressBar.hideLoading();
                    int returnCode = ClearTokenUtils.cleanToken(mcontext, responseEntity.getCode(), responseEntity.getMsg());
                    //3：账号未登陆
                    if (returnCode == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (responseEntity.getCode().equals("200")) {
                        // The whole response entity goes to the view.
                        mView.GetPopByPageTypeReturn(responseEntity);
                    } else {
                        ToastUtils.showShort(responseEntity.getMsg());
                        mView.GetPopByPageTypeOnerrowReturn();
                    }
                }, (throwable) -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    // A transport error only cancels the tagged request; the view hears of
                    // failures solely through GetPopByPageTypeOnerrowReturn on a non-"200" code.
                    mView.cancelRequest("getPopByPageType");
                });
    }
}
