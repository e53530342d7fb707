/*
 * Adapter base that inflates rows with the stored context and binds each item through convertItem,
 * like BaseAdapter. Because it implements LoadMoreModule, the constructor can get the load-more
 * module and set it up. Loading more does not start while the first page fails to fill the screen,
 * a load is requested when one item remains, and load-more starts enabled.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 加载更多基类
 */

public abstract class BaseLoadMoreAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> implements LoadMoreModule {
    protected Context context;

    public BaseLoadMoreAdapter(@NonNull Context context, int layoutId) {
        // Passes null data, then refreshes the whole list once construction ends.
        this(context, layoutId, null);
        this.notifyDataSetChanged();
    }

    public BaseLoadMoreAdapter(@NonNull Context context, int layoutId, @Nullable List<E> dataList) {
        super(layoutId, dataList);
        this.context = context;
        // The module is configured here, inside the constructor, so every subclass starts with the
        // same load-more settings.
        com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        // A preload number of 1 asks for the next page when the list is within one item of its
        // end.
        loadMoreModule.setPreLoadNumber(1);
        loadMoreModule.setEnableLoadMore(true);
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
        // The cast to VH is unchecked; subclasses do their binding in convertItem.
        convertItem((VH) helper, item);
    }

    protected abstract void convertItem(VH holder, E item);

}
