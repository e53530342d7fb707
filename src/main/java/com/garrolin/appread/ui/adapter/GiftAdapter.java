/*
 * Binds ItemGift entries to read_item_gift cells showing name, price with the 书币 suffix and image,
 * and marks one cell selected by its layout position.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 打赏礼物网格，选中项高亮
 */
public class GiftAdapter extends BaseAdapter<ItemGift, BaseViewHolder> {
    /**
     * -1 means no cell is selected, because no layout position equals it.
     */
    private int selected = -1;

    public GiftAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_gift);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ItemGift item) {
        holder.setText(R.id.tv_name, item.getGiftName());
        holder.setText(R.id.tv_price, item.getPrice() + "书币");
        holder.itemView.setSelected(holder.getLayoutPosition() == selected);
        ImageLoader.with(context).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_gift));
    }

    public void setSelected(int position) {
        selected = position;
        // Redraws every cell, because the previously selected position is not kept.
        notifyDataSetChanged();
    }
}
