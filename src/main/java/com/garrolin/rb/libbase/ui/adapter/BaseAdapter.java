/*
 * Bridges the libbase adapter's convertItem hook to bindView and keeps the construction context in
 * mContext for subclasses.
 */
package com.garrolin.rb.libbase.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The adapter base of {@link com.garrolin.libbase.base.adapter.BaseAdapter} for the older
 * modules, whose item step is bindView.
 */
public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends com.garrolin.libbase.base.adapter.BaseAdapter<E, VH> {
    protected Context mContext;

    public BaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseAdapter(Context context, int layoutId, List<E> data) {
        super(context, layoutId, data);
        mContext = context;
    }

    @Override
    protected void convertItem(VH holder, E item) {
        // Every item bind goes straight to the subclass's bindView with the same holder and item.
        bindView(holder, item);
    }

    protected abstract void bindView(VH holder, E item);
}
