/*
 * Drives a comment detail screen: fetching user info, paging a book's comments, adding or deleting
 * a comment, toggling a thumb and reporting a comment. Each request registers its subscription on
 * the view under a tag equal to its method name, and the error path cancels the request by that
 * tag. The comment methods pass every response through ClearTokenUtils, where a result of 3 clears
 * the token and opens the login route. They then dispatch to a Return callback on code "200", or
 * toast the message and call an Onerrow callback. RBUserInfo skips both of these checks and hands
 * its result straight to the view.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.BookComentDetailIView;
import com.dalratix.rdxs.service.impl.CommentImpl;
import com.dalratix.rdxs.service.services.CommentService;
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

public class BookCommentDetailPresenter extends BasePresenter<BookComentDetailIView> {
    /**
     * Serves the comment list, comment edits, thumbs and reports. userService serves only
     * RBUserInfo.
     */
    CommentService commentService;
    UserService userService;
    /**
     * Written only to blank the token after cleanToken returns 3.
     */
    YbTokenService TokenService;

    /**
     * RBUserInfo, AddOrDeleteThumb and AddCommengReport show it before they send. Every success
     * and error handler in this class hides it.
     */
    private ProgressLoading progressBar;
    private Context mcontext;

    public BookCommentDetailPresenter(Context context) {
        this.mcontext = context;
        this.progressBar = ProgressLoading.create(mcontext);
        this.commentService = new CommentImpl();
        this.userService = new userImpl();
        this.TokenService = new YbTokenService();
    }


    /**
     * Uses applyScheduler from the base presenter instead of BaseResponseTransformer, so this path
     * has no code check and no token cleanup.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(applyScheduler())
                .doOnSubscribe(
                        disposable ->
                                mView.setRequestTag("RBUserInfo", disposable)
                )
                .subscribe(
                        dataBean -> {
                            progressBar.hideLoading();
                            // The emitted bean reaches the view unchanged, whatever status it
                            // carries.
                            mView.userInfoReturn(dataBean);
                        }, throwable -> {
                            progressBar.hideLoading();
                            ToastUtils.showShort("\u7f51\u7edc\u7e41\u5fd9");
                            throwable.printStackTrace();
                            throwable.getMessage();
                            // No failure callback reaches the view here. The only signals of
                            // failure are the toast and the cancelled request.
                            mView.cancelRequest("RBUserInfo");
                        }
                );
    }

    /**
     * The six arguments are forwarded to the service in this order, unchanged and as strings.
     */
    public void AppCommentList(String bookId, String commentId, String rankType, String pageNo, String pageSize, String topCommentId) {
        // Logs every argument at error level under the tag "AppCommentList" before each request.
        Log.e("AppCommentList","bookId:"+bookId+",....commentId:"+commentId+",......rankType:"+rankType+",......pageNo:"+pageNo+",......pageSize:"+pageSize+",......topCommentId:"+topCommentId);
        commentService
                .AppCommentList(bookId, commentId, rankType, pageNo, pageSize, topCommentId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("AppCommentList", disposable)
                )
                .subscribe(
                        dataBean -> {
                            // The code is passed as returned, so a value of 3 from cleanToken and
                            // the "200" check below both depend on the same field.
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                // Navigating does not stop the handler, so the success or error
                                // callback below still fires for the same response.
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // This method hides the dialog after the token check, while the thumb
                            // and report handlers hide it first. Either way the dialog is hidden
                            // before any view callback.
                            progressBar.hideLoading();
                            if (dataBean.getCode().equals("200")) {
                                mView.AppCommentListReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.AppCommentListOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AppCommentListOnerrowReturn();
                            mView.cancelRequest("AppCommentList");
                        }
                );
    }

    /**
     * One endpoint takes all four values. The body always carries bookId, commentId, isDelete and
     * commentContent as given, whatever isDelete holds.
     */
    public void AddOrDeleteComment(String bookId, String commentId, String isDelete, String commentContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("commentId", commentId);
        map.put("isDelete", isDelete);
        map.put("commentContent", commentContent);
        // The map keys become the field names of the body, so they have to keep these exact
        // spellings.
        RequestBody requestData = MapToJsonUtil.MapToJson(map);
        commentService
                .AddOrDeleteComment(requestData)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("AddOrDeleteComment", disposable)
                )
                .subscribe(
                        dataBean -> {
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            // Only "200" is success. Any other code toasts the server message and
                            // calls AddOrDeleteCommentOnerrowReturn.
                            if (dataBean.getCode().equals("200")) {
                                mView.AddOrDeleteCommentReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.AddOrDeleteCommentOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AddOrDeleteCommentOnerrowReturn();
                            mView.cancelRequest("AddOrDeleteComment");
                        }
                );
    }

    /**
     * Shows the loading dialog, then posts thumbType and resourceId as body fields to a single
     * endpoint.
     */
    public void AddOrDeleteThumb(String thumbType, String resourceId) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("thumbType", thumbType);
        map.put("resourceId", resourceId);
        RequestBody requestData = MapToJsonUtil.MapToJson(map);
        commentService
                .AddOrDeleteThumb(requestData)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("AddOrDeleteThumb", disposable)
                )
                .subscribe(
                        dataBean -> {
                            // Hiding first means the dialog is gone before any token redirect or
                            // view callback.
                            progressBar.hideLoading();
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // Only the exact string "200" picks the success callback. For example,
                            // a "401" code toasts the message and calls the error callback,
                            // whether or not cleanToken also forced a login.
                            if (dataBean.getCode().equals("200")) {
                                mView.AddOrDeleteThumbReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.AddOrDeleteThumbOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AddOrDeleteThumbOnerrowReturn();
                            mView.cancelRequest("AddOrDeleteThumb");
                        }
                );
    }

    /**
     * Posts commentId and reportType as body fields. The method's spelling is used as it stands in
     * the service call and in the request tag.
     */
    public void AddCommengReport(String commentId, String reportType) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("reportType", reportType);
        RequestBody requestData = MapToJsonUtil.MapToJson(map);
        commentService
                .AddCommengReport(requestData)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(
                        disposable -> mView.setRequestTag("AddCommengReport", disposable)
                )
                .subscribe(
                        dataBean -> {
                            progressBar.hideLoading();
                            int i = ClearTokenUtils.cleanToken(mcontext, dataBean.getCode(), dataBean.getMsg());
                            if (i == 3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            // Dispatches on the same code as the other comment methods, with "200"
                            // for success and anything else toasting the message.
                            if (dataBean.getCode().equals("200")) {
                                mView.AddCommengReportReturn(dataBean);
                            } else {
                                ToastUtils.showShort(dataBean.getMsg());
                                mView.AddCommengReportOnerrowReturn();
                            }
                        }, throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.AddCommengReportOnerrowReturn();
                            // Cancels using the tag registered in doOnSubscribe. Changing one of
                            // the two strings without the other would cancel a different tag.
                            mView.cancelRequest("AddCommengReport");
                        }
                );
    }

}
