/*
 * Base list adapter over BaseQuickAdapter that inflates rows with the stored context and binds
 * each item by passing the holder to convertItem cast to VH. It adds list helpers that clear the
 * data, remove one item, a set of items or a range, and shift notifications past header rows. It
 * also wraps the load-more module and keeps two flags, loadEnd and emptyEnabled, that only
 * setLoadMoreEnd, showLoadMoreEnd and setLoadMoreComplete change.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {
    protected Context context;
    /**
     * Holds the same Context as context; both are set together in the constructor.
     */
    protected Context mContext;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Mirrors the last argument passed to setLoadMoreEnd.
     */
    private boolean emptyEnabled;
    /**
     * True after setLoadMoreEnd or showLoadMoreEnd and false after setLoadMoreComplete;
     * loadMoreEnd and loadMoreComplete leave it unchanged.
     */
    private boolean loadEnd;

    public BaseAdapter(@NonNull Context context, int layoutId) {
        // Starts with null data, which leaves the library to supply its own list.
        this(context, layoutId, null);
        this.notifyDataSetChanged();
    }

    public BaseAdapter(@NonNull Context context, int layoutId, @Nullable List<E> dataList) {
        super(layoutId, dataList);
        this.context = context;
        this.mContext = context;
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The int argument is inflated as a layout resource id, using the adapter's context rather
        // than the parent's.
        return super.createBaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull View view) {
        // Header, footer, empty and load-more views come here; rows are built as VH above.
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, E item) {
        // The cast to VH is unchecked; subclasses bind rows in convertItem.
        convertItem((VH) helper, item);
    }

    protected abstract void convertItem(VH holder, E item);

    public void clear() {
        // Replaces the data with a fresh empty list through setList instead of clearing the
        // current list in place.
        setList(new ArrayList<>());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null RecyclerView is ignored.
        if (recyclerView != null)
            recyclerView.setAdapter(this);
    }

    public View createItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    public void removeItem(@IntRange(from = 0) int location) {
        removeAt(location);
        // The removed position is shifted by the header count, e.g. location 2 with one header
        // notifies adapter position 3.
        notifyItemRemoved(location + getHeaderLayoutCount());
        compatibilityDataSizeChanged(0);
    }

    public void removeItems(List<? extends E> datas) {
        // A null or empty argument does nothing; removeAll drops every element equal to one in
        // datas and sends no notification itself.
        if (datas != null && datas.size() > 0)
            getData().removeAll(datas);
    }

    public void removeItemRange(@IntRange(from = 0) int positionStart, List<? extends E> datas) {
        removeItems(datas);
        // The notified range starts at positionStart plus the header count and spans datas.size()
        // rows, so the removed items are assumed to sit together from positionStart; datas must
        // not be null here.
        notifyItemRangeRemoved(positionStart + getHeaderLayoutCount(), datas.size());
        compatibilityDataSizeChanged(0);
    }

    public void removeHeaderView() {
        // Removes the header views only when there are some, leaving the header container itself
        // in place.
        if (getHeaderLayout() != null && getHeaderLayout().getChildCount() > 0) {
            getHeaderLayout().removeAllViews();
        }
    }

    private void applyHeaderHeight(View headerLayout, View header) {
        setViewHeight(headerLayout, getRecyclerViewOrNull().getHeight() - header.getHeight());
        header.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;

    }

    private void adjustHeaderHeight() {
        if (getHeaderLayout() != null && getHeaderLayout().getChildCount() > 0) {
            View headerLayout = getHeaderLayout();
            if (getHeaderLayoutCount() > 0) {
                if (this.layoutListener != null) {
                    return;
                }

                View header = getEmptyLayout();
                int headerH = header.getHeight();

                if (headerH == 0) {
                    this.layoutListener = () -> {
                        applyHeaderHeight(headerLayout, header);
                    };
                    header.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    setViewHeight(headerLayout, getRecyclerViewOrNull().getHeight() - headerH);
                }
            } else {
                setViewHeight(headerLayout, -1);
            }
        }
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(-1, -1);
        }

        params.height = height;
        view.setLayoutParams(params);
    }


    public boolean isLoadEnd() {
        return loadEnd;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public void loadMoreEnd() {
        // Passes false to the module, but unlike setLoadMoreEnd it does not touch loadEnd or
        // emptyEnabled.
        getLoadMoreModule().loadMoreEnd(false);
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void resetLoadMoreState() {
        // Makes the same module call as loadMoreComplete.
        getLoadMoreModule().loadMoreComplete();
    }

    public void showLoadMoreEnd() {
        // Same as setLoadMoreEnd(false), so it also sets loadEnd and clears emptyEnabled.
        setLoadMoreEnd(false);
    }

    public void setLoadMoreEnd(boolean inLoadMore) {
        // The same argument goes to the module and into emptyEnabled, and loadEnd is set whatever
        // its value.
        getLoadMoreModule().loadMoreEnd(inLoadMore);
        emptyEnabled = inLoadMore;
        loadEnd = true;
    }

    public void setLoadMoreComplete(boolean isComplete) {
        // Enables or disables load-more by the argument, while loadEnd is reset to false in both
        // cases.
        getLoadMoreModule().setEnableLoadMore(isComplete);
        loadEnd = false;
    }

    public boolean isEmpty() {
        return getData().isEmpty();
    }

}
