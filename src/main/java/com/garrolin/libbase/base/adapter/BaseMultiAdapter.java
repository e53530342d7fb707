/*
 * Adapter base for lists with several row kinds, built on BaseAdapter with layout id 0. The
 * subclass picks a type for each position through getItemType and builds that type's holder
 * through createViewHolderForType, which replaces the default single-layout holder creation.
 */
package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiAdapter<T, VH extends BaseViewHolder> extends BaseAdapter<T, VH> {

    public BaseMultiAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiAdapter(Context context, @Nullable List<T> data) {
        // Layout id 0 is passed because row holders come from createViewHolderForType instead of a
        // shared layout.
        super(context, 0, data);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(position);
    }

    protected abstract VH createViewHolderForType(ViewGroup parent, int viewType);

    protected abstract int getItemType(int position);
}
