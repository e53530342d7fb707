/*
 * Adapter base that sends both full binds and partial updates through one method, convertPayloads.
 * A full bind passes null payloads, and a payload bind first runs the library's handling, then
 * passes the payload list. It shares BaseAdapter's helpers for clearing, removing one item,
 * dropping header views and tracking the load-more flags loadEnd and emptyEnabled. It has no
 * multi-item removal and no loadMoreEnd or loadMoreComplete wrappers.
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

public abstract class BasePayloadAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {
    protected Context context;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Mirrors the last argument passed to setLoadMoreEnd.
     */
    private boolean emptyEnabled;
    /**
     * Set by setLoadMoreEnd or showLoadMoreEnd and cleared by setLoadMoreComplete.
     */
    private boolean loadEnd;

    public BasePayloadAdapter(@NonNull Context context, int layoutId) {
        // Starts with null data, then refreshes the whole list once.
        this(context, layoutId, null);
        this.notifyDataSetChanged();
    }

    public BasePayloadAdapter(@NonNull Context context, int layoutId, @Nullable List<E> dataList) {
        super(layoutId, dataList);
        this.context = context;
    }

    @Override
    @NotNull
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The int argument is inflated as a layout resource id with the adapter's context.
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
        // Null payloads mark a full bind, so convertPayloads must treat null as "bind every
        // field".
        convertPayloads((VH) helper, item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, E item, @NotNull List<?> payloads) {
        // The library's payload handling runs before the subclass sees the payload list.
        super.convert(holder, item, payloads);
        convertPayloads((VH) holder, item, payloads);
    }

    protected abstract void convertPayloads(VH holder, E item, List<?> payloads);

    public void clear() {
        // Replaces the data with a fresh empty list through setList.
        setList(new ArrayList<>());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null RecyclerView is ignored.
        if (recyclerView != null)
            recyclerView.setAdapter(this);
    }

    public void removeItem(@IntRange(from = 0) int location) {
        // Unlike BaseAdapter.removeItem, no notifyItemRemoved with a header offset is sent here.
        removeAt(location);
        compatibilityDataSizeChanged(0);
    }

    public void removeHeaderView() {
        // Removes the header views only when there are some, leaving the container in place.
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

    public void resetLoadMoreState() {
        // Marks the current load as complete and leaves both flags unchanged.
        getLoadMoreModule().loadMoreComplete();
    }

    public void showLoadMoreEnd() {
        // Same as setLoadMoreEnd(false): sets loadEnd and clears emptyEnabled.
        setLoadMoreEnd(false);
    }

    public void setLoadMoreEnd(boolean inLoadMore) {
        // The argument goes both to the module and into emptyEnabled, and loadEnd is set whatever
        // its value.
        getLoadMoreModule().loadMoreEnd(inLoadMore);
        emptyEnabled = inLoadMore;
        loadEnd = true;
    }

    public void setLoadMoreComplete(boolean isComplete) {
        // Enables or disables load-more by the argument, while loadEnd goes back to false in both
        // cases.
        getLoadMoreModule().setEnableLoadMore(isComplete);
        loadEnd = false;
    }

    public boolean isEmpty() {
        // Checks only the data list, so header or footer views do not count.
        return getData().isEmpty();
    }

}
