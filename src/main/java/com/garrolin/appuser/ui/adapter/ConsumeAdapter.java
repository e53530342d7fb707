/*
 * Load-more adapter for coin spending records. Each row shows book name, time and a negative coin
 * amount, and the record type depends on showDetail.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 书币消耗记录
 */
public class ConsumeAdapter extends BaseAdapter<Consume, BaseViewHolder> implements LoadMoreModule {

    public ConsumeAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_consume);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Consume item) {
        holder.setText(R.id.tv_name, item.getBookName());
        // showDetail true marks a subscription (with its chapter count) whose detail arrow is
        // shown; false is labelled as a tip and hides the arrow.
        holder.setText(R.id.tv_type, item.showDetail() ? "订阅" + item.getChapterCount() + "章" : "打赏");
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_coin, "-" + item.getCurrencyCount() + "书币");
        holder.setGone(R.id.iv_arrow, !item.showDetail());
    }
}
