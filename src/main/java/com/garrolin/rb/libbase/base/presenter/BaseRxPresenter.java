/*
 * Adds RxJava lifecycle binding and server-response handling to the base presenter. Lifecycle
 * callbacks push PresenterEvents into a BehaviorSubject, and the bind methods turn it into
 * transformers that end a stream at a chosen event, while a PublishSubject lets subclasses end
 * streams on their own keys. applyScheduler is composed onto calls returning ServerResult,
 * translating failures to ServerException and unwrapping the data.
 */
package com.garrolin.rb.libbase.base.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.base.rx.PresenterEvent;
import com.garrolin.rb.libbase.base.rx.RxLifecycleAndroid;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.manager.TokenManager;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseRxPresenter<IV extends IBaseView, IM extends IBaseModel> extends BasePresenter<IV, IM>
        implements LifecycleProvider<PresenterEvent> {
    protected ProgressLoading mLoading;

    /**
     * Replays the latest event to new subscribers, so a stream bound with bindUntilEvent(STOP)
     * after onStop has already run ends as soon as it subscribes.
     */
    private final BehaviorSubject<PresenterEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Keeps no history, so unbindEvent only ends streams already composed with bindEvent.
     */
    private final PublishSubject<Object> mPublishLifecycleSubject = PublishSubject.create();

    public BaseRxPresenter(IV mView, IM mModel) {
        super(mView, mModel);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventCreate() {
        return bindUntilEvent(PresenterEvent.CREATE);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStart() {
        return bindUntilEvent(PresenterEvent.START);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventStop() {
        return bindUntilEvent(PresenterEvent.STOP);
    }

    public final <T> LifecycleTransformer<T> bindUntilEventDestroy() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }

    @Override
    public Observable<PresenterEvent> lifecycle() {
        return mLifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindPresenter(mLifecycleSubject);
    }

    /**
     * Ends the stream when unbindEvent is called with an object equal to o, independent of the
     * presenter lifecycle.
     */
    protected final <T> LifecycleTransformer<T> bindEvent(Object o) {
        return RxLifecycle.bindUntilEvent(mPublishLifecycleSubject, o);
    }

    protected final void unbindEvent(Object o) {
        mPublishLifecycleSubject.onNext(o);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void onStop() {
        // STOP and DESTROY are emitted before calling super, CREATE and START after, mirroring the
        // order of entry and exit.
        mLifecycleSubject.onNext(PresenterEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(PresenterEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Order matters: errorResult sits before map, so only upstream failures are translated, and
     * ServerExceptions thrown by serverResult reach the subscriber unchanged.
     */
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return observable -> observable
                .compose(RxUtil.applyScheduler()) // 线程调度器
                .onErrorResumeNext(errorResult()) // 错误结果重造
                .map(serverResult()); // 服务端结果处理
    }

    /**
     * Maps listed exceptions to ServerException with fixed codes, e.g. a SocketTimeoutException to
     * 1024; anything else, such as an HttpException for 404, passes through unchanged.
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return e -> {
            // 链接超时
            if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                return Observable.error(new ServerException(1024, "连接超时，请检查网络！"));
            }
            // 拒绝链接
            if (e instanceof ConnectException) {
                return Observable.error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
            }
            // json引起的异常
            if (e instanceof JsonIOException || e instanceof JsonSyntaxException) {
                return Observable.error(new ServerException(4096, "Json解析失败，请联系官方客服！"));
            }
            // http 异常
            if (e instanceof HttpException && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().startsWith("HTTP 504")) {
                return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
            }
            return Observable.error(e);
        };
    }

    /**
     * Unwraps data for codes 200 and 0, throwing code 256 if it is null, and throws
     * ServerException for every other code, so onNext only sees non-null data.
     */
    private <T> Function<ServerResult<T>, T> serverResult() {
        return result -> {
            switch (result.getCode()) {
                case 200:
                case 0:
                    T data = result.getData();
                    if (data == null) {
                        throw new ServerException(256, "数据为空");
                    }
                    return data;
                // 400 and unknown codes keep the server's own code and message; the other listed
                // codes are replaced by fixed ones.
                case 400:
                    throw new ServerException(result.getCode(), result.getMsg());
                case 401:
                    throw new ServerException(8192, "没有权限");
                case 402: // 未登录：清除token并跳转登录页
                    // Side effects run before the throw, so the token is cleared and the login
                    // route opened even though the stream then errors with code 512.
                    TokenManager.getInstance().clearToken();
                    ARouter.getInstance().build("/user/rblogin").navigation();
                    throw new ServerException(512, "用户未登录");
                case 199:
                    throw new ServerException(32768, "用户已注销");
                case 500: // 服务器异常
                    throw new ServerException(2048, "服务器异常");
                default:
                    throw new ServerException(result.getCode(), result.getMsg());
            }

        };
    }


}
