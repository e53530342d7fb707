/*
 * Binds notice-style messages into msg_item_notice rows. Title, time and body are always shown. An
 * image, an activity period, a status tag and a "more" marker appear only when the item's data
 * calls for them. Each optional view's visibility is set on every bind, so a recycled row never
 * keeps another item's extras visible. Implementing LoadMoreModule enables the adapter's load-more
 * module.
 */
package com.garrolin.appmsg.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 动态、系统、活动消息：showType为2时带图片和活动时间
 */
public class MsgNoticeAdapter extends BaseAdapter<MsgItem, BaseViewHolder> implements LoadMoreModule {

    public MsgNoticeAdapter(@NonNull Context context) {
        super(context, R.layout.msg_item_notice);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MsgItem item) {
        // Only a showType of exactly "2" counts as an image notice; null or any other value hides
        // the image.
        boolean image = "2".equals(item.getShowType());
        holder.setText(R.id.tv_title, item.getNoticeName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getNoticeContent());
        holder.getView(R.id.iv_image).setVisibility(image ? View.VISIBLE : View.GONE);
        // The image is loaded only when it is shown.
        if (image) {
            ImageLoader.with(context).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_image));
        }
        // The period row is shown whenever a begin time is present.
        boolean period = !TextUtils.isEmpty(item.getActionBeginTime());
        holder.getView(R.id.tv_period).setVisibility(period ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_period, item.getActionBeginTime() + " 至 " + item.getActionEndTime());
        // A null or empty status tag hides the status view.
        holder.getView(R.id.tv_status).setVisibility(TextUtils.isEmpty(item.getStatusTag()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_status, item.getStatusTag());
        // The "more" view follows canJump, the same check MsgListActivity makes before handing a
        // notice to JumpManager.
        holder.getView(R.id.tv_more).setVisibility(item.canJump() ? View.VISIBLE : View.GONE);
    }
}
