/*
 * Binds tab labels to read_item_gift_tab and marks the tab whose layout position equals index as
 * selected.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 礼物弹窗的四个标签：打赏、刀片、月票、推荐票
 */
public class GiftTabAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab shows as selected before any setIndex call.
     */
    private int index;

    public GiftTabAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_gift_tab);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_tab, item);
        holder.getView(R.id.tv_tab).setSelected(holder.getLayoutPosition() == index);
    }

    public void setIndex(int index) {
        this.index = index;
        // A full refresh redraws both the old tab and the new one.
        notifyDataSetChanged();
    }
}
