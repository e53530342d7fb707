/*
 * Binds each Purchase row to read_item_auto_purchase, showing the work's name, its author and its
 * cover. LoadMoreModule lets the list take further pages of rows.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 已开启自动购买的作品，tv_close 关闭
 */
public class AutoPurchaseAdapter extends BaseAdapter<Purchase, BaseViewHolder> implements LoadMoreModule {

    public AutoPurchaseAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_auto_purchase);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Purchase item) {
        holder.setText(R.id.tv_name, item.getResourceName());
        holder.setText(R.id.tv_author, item.getAuthorName());
        // Loads the cover with a corner radius of 4 into iv_poster; the view is cast to ImageView,
        // so the layout must declare it as one.
        ImageLoader.with(context).loadRound(item.getImgUrl(), 4).into((ImageView) holder.getView(R.id.iv_poster));
    }
}
