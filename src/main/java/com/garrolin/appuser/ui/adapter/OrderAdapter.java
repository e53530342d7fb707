/*
 * Load-more adapter for recharge orders, showing amount, time, coins credited and a paid state
 * taken from orderStatus.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 充值记录：orderStatus 1 为已到账
 */
public class OrderAdapter extends BaseAdapter<Order, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_order);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Order item) {
        holder.setText(R.id.tv_name, "充值" + item.getAmount() + "元");
        holder.setText(R.id.tv_time, item.getRechargeTime());
        holder.setText(R.id.tv_coin, "+" + item.getCurrencyCount() + "书币");
        // orderStatus is a String; only "1" shows as credited, and any other value, null included,
        // shows as unpaid.
        holder.setText(R.id.tv_state, TextUtils.equals(item.getOrderStatus(), "1") ? "已到账" : "未支付");
    }
}
