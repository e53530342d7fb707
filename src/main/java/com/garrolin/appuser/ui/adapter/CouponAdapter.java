/*
 * Load-more adapter for hot-coin vouchers, showing remaining and total amount, where each came
 * from, and its expiry time.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 热币券：余额/面额、来源与有效期
 */
public class CouponAdapter extends BaseAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {

    public CouponAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_coupon);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Coupon item) {
        // Remaining balance is shown before the face value, e.g. 30 left of 50 reads "30/50热币".
        holder.setText(R.id.tv_coin, item.getBalance() + "/" + item.getTotalAmount() + "热币");
        holder.setText(R.id.tv_name, item.getFrom());
        holder.setText(R.id.tv_time, "有效期至 " + item.getEffectEndTime());
    }
}
