/*
 * Binds each message channel into one msg_item_channel row: icon, name, latest message text and
 * time, and an unread badge.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 消息频道：图标、名称、最新一条消息、时间和未读数
 */
public class MsgChannelAdapter extends BaseAdapter<MsgChannel, BaseViewHolder> {

    public MsgChannelAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_channel);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MsgChannel item) {
        ImageLoader.with(context).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, item.getChannelName());
        holder.setText(R.id.tv_content, item.getLatestMsgContent());
        holder.setText(R.id.tv_time, item.getLatestMsgTime());
        int num = item.getUnreadNum();
        // Counts above 99 are capped, so 120 shows "99+" while 7 shows "7".
        holder.setText(R.id.tv_num, num > 99 ? "99+" : String.valueOf(num));
        // A count of 0 or less hides the badge, so "0" is never shown.
        holder.getView(R.id.tv_num).setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
