/*
 * Shows followed circles and tags, each with its image, name, follower and post counts, and a
 * follow button whose taps are reported as child clicks.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.component.TagImageView;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.util.text.TextFormatUtils;

/**
 * 关注的圈子和标签
 */
public class FollowTagAdapter extends BaseAdapter<TagCircle, BaseViewHolder> implements LoadMoreModule {

    public FollowTagAdapter(@NonNull Context context) {
        super(context, R.layout.item_follow_tag);
        addChildClickViewIds(R.id.view_follow);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, TagCircle item) {
        // A TagItem is built from the circle's name and colour, with the circle's image added, so
        // the shared tag image view can draw it.
        TagItem tag = new TagItem(item.getCircleName(), item.getColor());
        tag.setImgUrl(item.getImgUrl());
        ((TagImageView) holder.getView(R.id.viewTag)).setTag(tag);
        // Books are shown in title brackets, and other circles with a leading hash.
        holder.setText(R.id.tv_name, item.isBook() ? "《" + item.getCircleName() + "》" : "#" + item.getCircleName());
        // Both counts are formatted through formatCount and separated by spaces.
        holder.setText(R.id.tv_desc, "关注：" + TextFormatUtils.formatCount(item.getFansNum())
                + "    帖子：" + TextFormatUtils.formatCount(item.getPostNum()));
        ((FollowButton) holder.getView(R.id.view_follow)).setFollow(item.isFollow());
    }
}
