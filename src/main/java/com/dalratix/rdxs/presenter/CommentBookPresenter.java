/*
 * Adds or deletes a book comment for a ComentBookIView by sending a JSON body to the comment
 * service. AddOrDeleteComment puts its four arguments into a map and converts it into an okhttp
 * RequestBody with MapToJsonUtil. It then subscribes through BaseResponseTransformer and stores
 * the Disposable in the view under "AddOrDeleteComment". The response handling matches the other
 * presenters: token check, hiding the loading dialog, then a success or error callback.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.iview.ComentBookIView;
import com.dalratix.rdxs.service.impl.CommentImpl;
import com.dalratix.rdxs.service.services.CommentService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.rx.BaseResponseTransformer;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.ClearTokenUtils;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentBookPresenter extends BasePresenter<ComentBookIView> {
    /**
     * Passed to ClearTokenUtils.cleanToken in the success handler and used to build the loading
     * dialog.
     */
    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * A CommentImpl created in the constructor; it is the only request source here.
     */
    CommentService commentService;
    /**
     * Used only to save an empty token string when the token check returns 3.
     */
    YbTokenService TokenService;
    public CommentBookPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        this.commentService=new CommentImpl();
        this.TokenService =new YbTokenService();
    }

    /**
     * One call serves both adding and deleting; the isDelete string is forwarded to the server as
     * is, and this method does not choose between the two actions itself.
     */
    public void AddOrDeleteComment(String bookId
            , String commentId, String isDelete, String commentContent) {
        // Keys are the JSON field names the body will carry: bookId, commentId, isDelete and
        // commentContent.
        Map<String,Object> map=new HashMap<>();
        map.put("bookId",bookId);
        map.put("commentId",commentId);
        map.put("isDelete",isDelete);
        map.put("commentContent",commentContent);
        // The map is turned into the request body before the service call, so the body is fixed at
        // that point.
        RequestBody requestBody= MapToJsonUtil.MapToJson(map);
        Observable<RbSuccessBean> observable=commentService
                .AddOrDeleteComment(requestBody);
        // The reply is an RbSuccessBean; "200" goes to AddOrDeleteCommentReturn, and any other
        // code shows the message and calls AddOrDeleteCommentOnerrowReturn.
        observable.compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> {
                    ((ComentBookIView) mView).setRequestTag("AddOrDeleteComment",disposable);
                })
                .subscribe(bean -> {
                    // When cleanToken returns 3, the stored token is emptied and "/user/rblogin"
                    // is opened, then the code check still runs.
                    if(ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                        progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        ((ComentBookIView) mView).AddOrDeleteCommentReturn(bean);
                    }else {
                        ToastUtils.showShort(bean.getMsg());
                        ((ComentBookIView) mView).AddOrDeleteCommentOnerrowReturn();
                    }
                }, throwable -> {
                        // A failed stream hides the dialog, calls the same error callback as a bad
                        // code and cancels the "AddOrDeleteComment" request.
                        progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    ((ComentBookIView) mView).AddOrDeleteCommentOnerrowReturn();
                    ((ComentBookIView) mView).cancelRequest("AddOrDeleteComment");
                });
    }

}
