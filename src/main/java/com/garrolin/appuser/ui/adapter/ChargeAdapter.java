/*
 * Grid adapter for recharge tiers that shows coins, price, optional bonus and optional badge, and
 * highlights one tier. The highlight is a data index, reset to 0 whenever a new list is set, and
 * getSelectedItem resolves it back to an item.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ChargeItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 充值档位，选中的档位高亮；列表刷新后默认选中第一项
 */
public class ChargeAdapter extends BaseAdapter<ChargeItem, BaseViewHolder> {
    /**
     * Index into the data list, not a layout position, so header rows are not counted.
     */
    private int selectedPosition;

    public ChargeAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_charge);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ChargeItem item) {
        holder.setText(R.id.tv_coin, item.getCurrencyCount() + "书币");
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_gift, "送" + item.getCouponCount() + "热币");
        // Tiers without a bonus (count 0 or negative) hide the bonus text.
        holder.setGone(R.id.tv_gift, item.getCouponCount() <= 0);
        holder.setText(R.id.tv_sign, item.getSign());
        holder.setGone(R.id.tv_sign, TextUtils.isEmpty(item.getSign()));
        // Subtracting headers turns the layout position into a data index; with one header, layout
        // position 1 is data index 0 and is highlighted by default.
        holder.itemView.setSelected(holder.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    @Override
    public void setList(java.util.Collection<? extends ChargeItem> list) {
        // Reset happens before super.setList so the bind pass for the new list already highlights
        // the first item.
        selectedPosition = 0;
        super.setList(list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // All rows are rebound so the old tile loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }

    public ChargeItem getSelectedItem() {
        // Returns null when the index is past the end, e.g. for any index when the list is empty.
        return selectedPosition < getData().size() ? getData().get(selectedPosition) : null;
    }
}
