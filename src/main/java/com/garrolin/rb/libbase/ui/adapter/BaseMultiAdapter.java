/*
 * Base for lists with several item layouts: it passes layout id 0 to BaseAdapter and routes
 * view-type lookup and holder creation to getItemType and createHolder, which subclasses
 * implement.
 */
package com.garrolin.rb.libbase.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiAdapter<E, VH extends BaseViewHolder> extends BaseAdapter<E, VH> {

    public BaseMultiAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiAdapter(Context context, List<E> data) {
        super(context, 0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The value returned here becomes the viewType later handed to createHolder for that row.
        return getItemType(position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    /**
     * 获取item的类型
     */
    protected abstract int getItemType(int position);
}
