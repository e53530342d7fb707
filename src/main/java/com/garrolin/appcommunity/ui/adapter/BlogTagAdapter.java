/*
 * Lists tag search results with item_blog_tag, showing each TagItem's name with the search keyword
 * highlighted, its note, and a tag image handed the item itself. setKeyWord sets the term used for
 * highlighting, and it applies to rows bound after the call.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TagImageView;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.util.text.TextFormatUtils;

public class BlogTagAdapter extends BaseAdapter<TagItem, BlogTagAdapter.ViewHolder> implements LoadMoreModule {

    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public BlogTagAdapter(Context context) {
        super(context, R.layout.item_blog_tag);
    }

    @Override
    protected void convertItem(ViewHolder holder, TagItem item) {
        // The name comes back from highlightKeyword as HTML markup, which Html.fromHtml turns into
        // styled text for the TextView.
        holder.tvName.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(item.getOriginName(), keyWord, new StringBuffer()).toString()));
        holder.tvDesc.setText(item.getNote());
        holder.viewTag.setTag(item);
        // TextUtils.isEmpty covers both a null note and an empty one, so either hides the
        // description line.
        holder.tvDesc.setVisibility(TextUtils.isEmpty(item.getNote()) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.viewTag)
        TagImageView viewTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
