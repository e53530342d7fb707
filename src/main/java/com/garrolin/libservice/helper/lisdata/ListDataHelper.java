/*
 * Binds a RefreshRecyclerView to a BaseAdapter built by reflection and fills it from one of two
 * listener types: plain lists, or ListResult wrappers that also carry a hasMore flag. Refresh
 * replaces the list and decides whether load-more stays on, while load-more appends pages and
 * marks the end. Both paths share hasMore, pageSize and showFooterWhenEnd. Refresh errors and
 * empty first pages go through dispatchError.
 */
package com.garrolin.libservice.helper.lisdata;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libbase.reflect.ReflectUtil;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libbase.widget.recycler.RefreshRecyclerView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import java.util.List;
import java.util.Objects;

/**
 * 列表数据助理，为{@link com.garrolin.libbase.base.adapter.BaseAdapter}而生。
 */
public class ListDataHelper<A extends BaseAdapter<T, ?>, T> implements RefreshRecyclerView.OnRefreshListener {
    private static final String TAG = "ListDataHelper";
    // 每页数据量
    private int pageSize = 0;
    // 无数据的提示文字
    private String emptyText = "当前无数据！";
    // 无数据的提示空白图片资源id
    private int emptyImageRes = -1;
    // 是否显示加载到底的文字提示
    private boolean showFooterWhenEnd = true;
    // 是否有更多数据，用于服务端分页的场景
    private boolean hasMore = true;
    // 刷新无数据时是否清空已有数据
    private boolean clearOnError;
    private A adapter;
    private RefreshRecyclerView recyclerView;
    // 无数据时的回调方法
    private OnRefreshErrorListener noDataErrorListener;
    // 出错时的回调方法
    private OnRefreshErrorListener errorListener;
    // 刷新成功的回调方法
    private OnRefreshSuccessListener refreshSuccessListener;
    /**
     * Each constructor passes one of these two and null for the other; onRefresh and onLoadMore
     * use listDataListener whenever it is non-null.
     */
    private ListDataListener<T> listDataListener;
    private ListResultDataListener<T> listResultDataListener;

    /**
     * @param adapterClass        继承{@link BaseAdapter}的Adapter类型，需提供以Context为参数的构造方法
     */
    public ListDataHelper(RefreshRecyclerView refreshRecyclerView, Class<A> adapterClass, ListDataListener<T> listener) {
        this(refreshRecyclerView, adapterClass, null, listener);
    }

    /**
     * @param adapterClass        继承{@link BaseAdapter}的Adapter类型，需提供以Context及数据为参数的构造方法
     */
    public ListDataHelper(RefreshRecyclerView refreshRecyclerView, Class<A> adapterClass, List<T> data, ListDataListener<T> listener) {
        initAdapter(refreshRecyclerView, adapterClass, data, listener, null);
    }

    /**
     * @param adapterClass        继承{@link BaseAdapter}的Adapter类型，需提供以Context为参数的构造方法
     */
    public ListDataHelper(RefreshRecyclerView refreshRecyclerView, Class<A> adapterClass, ListResultDataListener<T> listener) {
        // The listener is typed ListResultDataListener, so this resolves to the four-argument
        // ListResult constructor, with null data.
        this(refreshRecyclerView, adapterClass, null, listener);
    }

    /**
     * @param adapterClass        继承{@link BaseAdapter}的Adapter类型，需提供以Context及数据为参数的构造方法
     */
    public ListDataHelper(RefreshRecyclerView refreshRecyclerView, Class<A> adapterClass, List<T> data, ListResultDataListener<T> listener) {
        initAdapter(refreshRecyclerView, adapterClass, data, null, listener);
    }

    /**
     * 利用反射初始化Adapter、配置RecyclerView并监听刷新事件。
     *
     * @param refreshRecyclerView view
     * @param adapterClass        adapter类型
     * @param data                数据
     */
    private void initAdapter(RefreshRecyclerView refreshRecyclerView, Class<A> adapterClass, List<T> data, ListDataListener<T> listDataListener, ListResultDataListener<T> listResultDataListener) {
        this.recyclerView = refreshRecyclerView;
        this.listDataListener = listDataListener;
        this.listResultDataListener = listResultDataListener;
        // Null data picks the adapter's (Context) constructor, otherwise its (Context, List) one,
        // so the adapter class must offer the matching constructor.
        if (data == null) {
            adapter = (A) ReflectUtil.createInstance(adapterClass, refreshRecyclerView.getContext());
        } else {
            adapter = (A) ReflectUtil.createInstance(adapterClass, refreshRecyclerView.getContext(), data);
        }
        Objects.requireNonNull(adapter, "无法反射创建Adapter，请检查传递参数！");
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
    }

    /**
     * 判断是否无数据异常
     */
    public static boolean isNoDataException(Throwable e) {
        // Code 256 is what onRefreshDataReceived gives an empty refresh, so this separates that
        // case from real failures, both for dispatchError and for callers.
        return e instanceof CodedException && ((CodedException) e).getCode() == 256;
    }

    /**
     * Runs in map before onLoadMoreSuccess, so the server's hasMore is stored before the page is
     * judged complete.
     */
    private List<T> handleLoadMoreResult(ListResult<T> listResult) throws Throwable {
        setHasMore(listResult.isHasMore());
        return listResult.getData();
    }

    private void onLoadMoreSuccess(List<T> data) throws Throwable {
        if (data.isEmpty()) {
            adapter.setLoadMoreEnd(showFooterWhenEnd);
        } else {
            adapter.addData(data);
            // The page ends when hasMore is false or the page is short. For example, pageSize 20
            // with 13 items ends it, while pageSize 0 skips the size test.
            if (!hasMore || (pageSize > 0 && data.size() < pageSize)) {
                adapter.setLoadMoreEnd(showFooterWhenEnd);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * CodedException messages are shown as they are, any other error gets the generic text, and
     * the failure is logged under TAG.
     */
    private void onLoadMoreError(Throwable error) throws Throwable {
        if (error instanceof CodedException) {
            ToastUtils.showLong(error.getMessage());
        } else {
            ToastUtils.showLong("请求数据错误，请稍后再试！");
        }
        adapter.getLoadMoreModule().loadMoreFail();
        LogUtil.error(TAG, error);
    }

    private List<T> handleRefreshResult(ListResult<T> listResult) throws Throwable {
        setHasMore(listResult.isHasMore());
        return listResult.getData();
    }

    private void onRefreshDataReceived(List<T> rows) throws Throwable {
        if (rows.isEmpty()) {
            // An empty refresh becomes a code-256 CodedException carrying emptyText, so it takes
            // the no-data branches of dispatchError, and the current list is kept unless that
            // branch clears it.
            dispatchError(new CodedException(256, emptyText));
        } else {
            recyclerView.setState(0);
            adapter.setList(rows);
        }
        // Runs for empty results too. With pageSize 10 and hasMore true, 10 rows keep load-more on
        // and 4 rows turn it off; with pageSize 0, no rows leave it on.
        if (!hasMore || (pageSize > 0 && rows.size() < pageSize)) {
            adapter.setLoadMoreEnd(showFooterWhenEnd);
            recyclerView.setEnableLoadMore(false);
        } else {
            recyclerView.setEnableLoadMore(true);
        }
        if (refreshSuccessListener != null) {
            refreshSuccessListener.onRefreshSuccess();
        }
    }

    /**
     * Load-more is turned off and the refresh ended here because onError ends the stream, so the
     * onComplete that normally calls finishRefresh does not run.
     */
    private void onRefreshFailed(Throwable error) throws Throwable {
        dispatchError(error);
        recyclerView.setEnableLoadMore(false);
        recyclerView.finishRefresh(false);
        LogUtil.error(TAG, error);
    }

    public static String getErrorMessage(Throwable error) {
        return error instanceof CodedException ? error.getMessage() : "请求数据错误，请稍后再试！";
    }

    /**
     * The no-data listener takes code-256 errors and the general listener takes any error not
     * already taken. Failing both, an empty adapter shows the error state, clearOnError clears the
     * list for no-data errors, and anything else becomes a toast. For example, a list with items,
     * an empty refresh, no listeners and clearOnError false gives only a toast.
     */
    private void dispatchError(Throwable error) {
        boolean isNoDataException = isNoDataException(error);
        if (noDataErrorListener != null && isNoDataException) {
            noDataErrorListener.onRefreshError(error);
        } else if (errorListener != null) {
            errorListener.onRefreshError(error);
        } else if (adapter.isEmpty()) {
            showErrorState(error);
        } else if (clearOnError && isNoDataException) {
            showErrorState(error);
            adapter.clear();
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(getErrorMessage(error));
        }
    }

    /**
     * 设置分页数量
     */
    public void setPageSize(int pageSize) {
        // A value of 0 or less turns off the short-page test in both refresh and load-more,
        // leaving hasMore and empty pages to end loading.
        this.pageSize = pageSize;
    }

    /**
     * 设置刷新无数据时是否清空已有数据
     */
    public void setClearOnError(boolean clearOnError) {
        this.clearOnError = clearOnError;
    }

    /**
     * 设置无数据时的提示文字
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * 设置无数据时的提示图片
     */
    public void setEmptyImage(@DrawableRes int drawableId) {
        this.emptyImageRes = drawableId;
    }

    /**
     * 获取位置的列表项
     */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * 获取Adapter对象
     */
    public A getAdapter() {
        return adapter;
    }

    /**
     * 获取第一个列表项
     */
    public T getFirstItem() {
        return getItem(0);
    }

    /**
     * 获取最后一个列表项
     */
    public T getLastItem() {
        return getItem(adapter.getData().size() - 1);
    }

    /**
     * The plain listener's lists go straight to onLoadMoreSuccess; the ListResult stream is first
     * mapped so that hasMore is updated. No completion handler is given.
     */
    @Override
    public void onLoadMore() {
        (this.listDataListener != null ? this.listDataListener.loadMore() : this.listResultDataListener.loadMore()
                                            .map(listResult -> handleLoadMoreResult(listResult)))
               .subscribe(data -> onLoadMoreSuccess(data), e -> onLoadMoreError(e));
    }

    /**
     * Resetting hasMore first stops an end reached before from carrying over. The plain-list path
     * does not change it afterwards, so with that listener, unless setHasMore is called, empty or
     * short pages stop loading.
     */
    @Override
    public void onRefresh() {
        // 在刷新时允许加载更多
        hasMore = true;
        (this.listDataListener != null ? this.listDataListener.refresh() : this.listResultDataListener.refresh()
                                            .map(listResult -> handleRefreshResult(listResult)))
               .subscribe(rows -> onRefreshDataReceived(rows), error -> onRefreshFailed(error), () -> recyclerView.finishRefresh());
    }

    /**
     * 显示出错状态
     */
    public void showErrorState(Throwable error) {
        // Used by dispatchError for the empty-list and clearing cases. emptyImageRes stays -1
        // until setEmptyImage is called.
        recyclerView.setState(1);
        recyclerView.setErrorContent(getErrorMessage(error), emptyImageRes);
    }

    /**
     * 设置是否有更多数据，用于服务端分页的场景
     */
    public void setHasMore(boolean hasMore) {
        // Also written from every ListResult and reset to true by onRefresh, so a value set here
        // lasts only until the next of those.
        this.hasMore = hasMore;
    }

    /**
     * 设置是否显示加载到底的文字提示
     */
    public void setShowFooterWhenEnd(boolean showFooterWhenEnd) {
        this.showFooterWhenEnd = showFooterWhenEnd;
    }

    /**
     * 设置列表无数据时的回调方法
     */
    public void setNoDataErrorListener(OnRefreshErrorListener noDataErrorListener) {
        // Receives only code-256 errors; whichever listener takes an error, the helper then shows
        // no error state, clearing or toast for it.
        this.noDataErrorListener = noDataErrorListener;
    }

    /**
     * 设置加载失败的回调方法
     */
    public void setErrorListener(OnRefreshErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * 设置刷新成功的回调方法
     */
    public void setOnRefreshSuccessListener(OnRefreshSuccessListener refreshSuccessListener) {
        this.refreshSuccessListener = refreshSuccessListener;
    }
}
