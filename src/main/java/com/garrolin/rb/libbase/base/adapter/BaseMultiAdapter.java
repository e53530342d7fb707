/*
 * Adapter base for lists with several row types. It passes layout id 0 to BaseAdapter and routes
 * the view-type and holder-creation hooks to two abstract methods. Subclasses pick a type per
 * position and build a holder for each type.
 */
package com.garrolin.rb.libbase.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

import java.util.List;

public abstract class BaseMultiAdapter<E, VH extends BaseViewHolder> extends BaseAdapter<E, VH> {

    public BaseMultiAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiAdapter(Context context, List<E> data) {
        super(context, 0, data);
    }

    protected abstract int getItemType(int position);

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    @Override
    protected int getDefItemViewType(int position) {
        // The value returned here comes back as viewType in createHolder.
        return getItemType(position);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
