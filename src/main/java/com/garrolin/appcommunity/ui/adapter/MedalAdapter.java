/*
 * Renders one medal per cell: earned medals are fully opaque and show when they were earned, while
 * the others are drawn at 30% opacity and show their note.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 勋章：已获得的显示获得时间，未获得的置灰
 */
public class MedalAdapter extends BaseAdapter<MedalInfo, BaseViewHolder> {

    public MedalAdapter(@NonNull Context context) {
        super(context, R.layout.item_medal);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MedalInfo item) {
        ImageView icon = holder.getView(R.id.iv_medal);
        Glide.with(context).load(item.getImgUrl()).into(icon);
        // Alpha is set on every bind because a reused view keeps the last value set on it.
        icon.setAlpha(item.isGet() ? 1f : 0.3f);
        holder.setText(R.id.tv_name, item.getMedalName());
        // The second line switches its content on the same earned flag.
        holder.setText(R.id.tv_desc, item.isGet() ? item.getGetTime() : item.getNote());
    }
}
