/*
 * Lists the tags chosen for a post, each with a delete icon reported as a child click.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.TagItem;

/**
 * 已选的标签（最多三个），可删除
 */
public class PublishTagAdapter extends BaseAdapter<TagItem, BaseViewHolder> {

    public PublishTagAdapter(@NonNull Context context) {
        super(context, R.layout.item_publish_tag);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, TagItem item) {
        // Book tags show their name in title brackets and other tags with a leading hash; for
        // example, a tag named Fantasy shows as #Fantasy.
        holder.setText(R.id.tv_name, item.isBook() ? "《" + item.getOriginName() + "》" : "#" + item.getOriginName());
    }
}
