/*
 * Turns raw Retrofit/RxJava responses into either a validated ServerResult or a ServerException
 * whose code comes from ServerError. applyScheduler() is the entry point for subclasses: it first
 * applies the shared scheduler transformer, then maps transport and parsing failures through
 * errorResult(), and then checks the server's status code with serverResult(). checkNetWork() is a
 * separate pre-check that reports to mView. Both the no-network path and any error shown to the
 * user depend on mView being set beforehand.
 */
package com.garrolin.rb.libbase.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.utils.NetCheckUtil;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_CONNECT;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_JSON;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_NETWORK;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_NULL;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_REMOVE;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_SCOPE;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_TIMEOUT;
import static com.garrolin.rb.libbase.server.ServerError.ERROR_CODE_TOKEN;

public class BasePresenter<T extends BaseView> {
    /**
     * The attached view; checkNetWork dereferences it, so it must be non-null before that call.
     */
    public T mView;
    private LifecycleTransformer<Object> objectLifecycleTransformer;

    /**
     * 设置生命周期
     *
     * @param objectLifecycleTransformer 生命周期
     */
    public void bindLifeCycle(LifecycleTransformer<Object> objectLifecycleTransformer) {
        this.objectLifecycleTransformer = objectLifecycleTransformer;
    }

    /**
     * 检测网络
     */
    protected Boolean checkNetWork() {
        // On no connection the view is told directly and false is returned, so callers should skip
        // the request rather than expect an error through the stream.
        if (!NetCheckUtil.isConnectNet(BaseApplication.context)) {
            mView.onError("网络不可用");
            return false;
        }
        return true;
    }

    /**
     * 统一错误处理
     */
    protected <T> ObservableTransformer<ServerResult<T>, ServerResult<T>> applyScheduler() {
        // Order matters: onErrorResumeNext sits upstream of map, so it only rewrites transport and
        // parse errors. ServerExceptions thrown inside serverResult() reach the subscriber
        // unchanged. The method-level T here is the response data type, not the view type.
        return observable -> observable
                .compose(RxUtil.applyScheduler())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    /**
     * 将请求错误转换成{@link ServerException}，以错误码区分，未定义错误抛原错
     *
     * @return 返回ServerException,
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return throwable -> {
            // Each recognised failure becomes a new ServerException with a fixed code and message,
            // and the original cause is dropped.
            if (throwable instanceof SocketTimeoutException
                    || throwable instanceof TimeoutException) {//连接超时
                return Observable.error(new ServerException(ERROR_CODE_TIMEOUT, "连接超时，请检查网络！"));
            } else if (throwable instanceof ConnectException) {//连接失败
                return Observable.error(new ServerException(ERROR_CODE_CONNECT, "连接服务器失败，请稍后再试！"));
            } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException) {
                return Observable.error(new ServerException(ERROR_CODE_JSON, "Json解析失败，请联系官方客服！"));
            } else if (throwable instanceof HttpException) {
                if (!TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().startsWith("HTTP 504")) {
                    //可以区分网络错误
                    return Observable.error(new ServerException(ERROR_CODE_NETWORK, "数据加载失败，请检查网络设置"));
                }
            }
            // Unrecognised errors, including non-504 HTTP errors, are re-emitted as they are.
            return Observable.error(throwable);
        };
    }

    /**
     * 将返回数据状态统一处理
     * <p>
     * 成功时code为200或0，且data不能为null
     * </p>
     *
     * @return 返回处理过的ServerResult
     */
    private <T> Function<ServerResult<T>, ServerResult<T>> serverResult() {
        return responseData -> {
            // The switch uses the code field in the response body, not the HTTP status.
            switch (responseData.getCode()) {
                case 200:
                case 0:
                    // Success also requires a body, so a code of 0 with null data still fails with
                    // ERROR_CODE_NULL (256).
                    if (responseData.getData() == null)
                        throw new ServerException(ERROR_CODE_NULL, "数据为空");
                    break;
                case 400://数据异常
                    throw new ServerException(responseData.getCode(), responseData.getMsg());
                case 401://没有权限
                    throw new ServerException(ERROR_CODE_SCOPE, "没有权限");
                // These side effects run inside map, before the error reaches the subscriber. The
                // token is cleared and the login route is opened each time a 402 arrives.
                case 402://未登录，清除token并跳转登录页
                    TokenManager.getInstance().clearToken();
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    throw new ServerException(ERROR_CODE_TOKEN, "用户未登录");
                case 199:
                    throw new ServerException(ERROR_CODE_REMOVE, "用户已注销");
                case 500://服务器异常
                    throw new ServerException(ERROR_CODE_CONNECT, "服务器异常");
                default:
                    // Unknown codes keep the server's own code and message, just as 400 does.
                    throw new ServerException(responseData.getCode(), responseData.getMsg());
            }
            // The same object is passed on, so downstream code receives the original result once
            // it is validated.
            return responseData;
        };
    }
}
