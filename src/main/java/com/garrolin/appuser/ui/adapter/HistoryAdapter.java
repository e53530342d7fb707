/*
 * Load-more adapter for reading history rows with poster, title, reading progress, and two child
 * buttons for adding to the shelf and deleting. Their clicks reach the adapter's child-click
 * listener.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 阅读记录：读到的章节，加入书架（已在书架时置灰）与删除
 */
public class HistoryAdapter extends BaseAdapter<ReadHistory, BaseViewHolder> implements LoadMoreModule {

    public HistoryAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_history);
        // Registering these ids is what makes taps on the shelf and delete buttons reach the
        // child-click listener.
        addChildClickViewIds(R.id.tv_shelf, R.id.tv_delete);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ReadHistory item) {
        ImageLoader.with(context).loadPoster(item.getImgUrl(), 4).into((ImageView) holder.getView(R.id.iv_poster));
        holder.setText(R.id.tv_title, item.getBookName());
        // An empty chapter name means the book has not been read.
        holder.setText(R.id.tv_chapter, TextUtils.isEmpty(item.getReadChapterName()) ? "未读" : "读到：" + item.getReadChapterName());
        holder.setText(R.id.tv_shelf, item.isShelf() ? "已在书架" : "加入书架");
        // The shelf button is disabled once the book is on the shelf, so it cannot be added twice
        // from here.
        holder.getView(R.id.tv_shelf).setEnabled(!item.isShelf());
    }
}
