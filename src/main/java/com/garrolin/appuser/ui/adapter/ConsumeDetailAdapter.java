/*
 * Load-more adapter listing the chapters bought in one subscription record, each with chapter
 * name, time and a negative coin amount.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 一笔订阅消耗的章节明细
 */
public class ConsumeDetailAdapter extends BaseAdapter<ConsumeDetail, BaseViewHolder> implements LoadMoreModule {

    public ConsumeDetailAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_consume_detail);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ConsumeDetail item) {
        holder.setText(R.id.tv_name, item.getChapterName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_coin, "-" + item.getCurrencyCount() + "书币");
    }

    /**
     * Forwards to the load-more module; with gone true, the library hides the end-of-list footer
     * instead of showing it.
     */
    public void loadMoreEnd(boolean gone) {
        getLoadMoreModule().loadMoreEnd(gone);
    }
}
