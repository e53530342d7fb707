/*
 * Base for bottom-sheet popups built on the XPopup BottomPopupView: a subclass supplies a layout
 * id and three setup hooks, the popup content is inflated and bound with ButterKnife, and then the
 * hooks run in a fixed order. Subclasses that load data compose applyScheduler onto a ServerResult
 * stream. That transformer first maps low-level network and parse errors to ServerException, then
 * unwraps the payload or throws according to the result code. The nested listener interfaces are
 * held in protected fields for subclasses to fill and call.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.content.Context;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseBottomDialog extends BottomPopupView {
    protected OnCommonListener onCommonListener;
    protected OnCommonClickListener onCommonClickListener;
    protected OnInputListener onInputListener;
    protected OnDialogListListener onDialogListListener;
    /**
     * Page counter for paged loads, starting at 1.
     */
    protected int mPage = 1;
    public BaseBottomDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void intView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void addInnerContent() {
        // Binding must follow the superclass call so the layout from getImplLayoutId is already
        // inflated; otherwise the bound views would not be found.
        super.addInnerContent();
        ButterKnife.bind(this);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Runs after the views are bound, so intView, initListener and initData can use bound
        // fields; initData comes last so listeners are attached before any data is set.
        intView();
        initListener();
        initData();
    }

    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        // onErrorResumeNext sits before map, so it only rewrites upstream failures; the
        // ServerException thrown by serverResult reaches the subscriber unchanged.
        return observable -> observable
                .compose(RxUtil.applyScheduler())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return throwable ->
        {
            if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                return Observable.error(new ServerException(1024, "连接超时，请检查网络！"));
            } else if (throwable instanceof ConnectException) {
                return Observable.error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
            } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException) {
                return Observable.error(new ServerException(4096, "Json解析失败，请联系官方客服！"));
            } else if (throwable instanceof HttpException && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().startsWith("HTTP 504")) {
                return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
            } else {
                return Observable.error(throwable);
            }
        };
    }

    private <T> Function<ServerResult<T>, T> serverResult() {
        return result ->
        {
            // Codes 0 and 200 succeed; 400 and any unlisted code keep the server's own code and
            // message, while 401, 402 and 500 are replaced by fixed ones.
            switch (result.getCode()) {
                case 0:
                case 200:
                    T data = result.getData();
                    // RxJava 2 rejects null values returned from map, so a null payload under a
                    // success code is turned into a ServerException instead.
                    if (data == null) {
                        throw new ServerException(256, "数据为空");
                    }
                    return data;
                case 400:
                    throw new ServerException(result.getCode(), result.getMsg());
                case 401:
                    throw new ServerException(8192, "没有权限");
                case 402:
                    throw new ServerException(512, "用户未登录");
                case 500:
                    throw new ServerException(2048, "服务器异常");
                default:
                    throw new ServerException(result.getCode(), result.getMsg());
            }

        };

    }
    public interface OnInputListener {
        void onComment(String comment, int type, String id);
    }
    public interface OnCommonListener {
        void onCancel();

        void onConfirm();
    }
    public interface OnCommonClickListener {
        void onClick(int id);
    }
    public interface OnDialogListListener {
        void onItemChildClick(int id, int clickId, int viewType, int childId);

        void onItemClick(int id, int viewType);

        void onItemLongClick(int id, int actionPosition, int viewType, String comment, String actionType);

        void onLoadMore(int index, int pageNum, String segment);
    }
}
