/*
 * Fills each item_blog_book row from a NovelFrame: a rounded cover image plus the book and author
 * names, with the current key highlighted in both. setKey stores the key that later convertItem
 * calls read; it does not rebind rows already on screen.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.util.text.TextFormatUtils;

public class BlogBookAdapter extends BaseAdapter<NovelFrame, BlogBookAdapter.ViewHolder> implements LoadMoreModule {

    private String mKey;

    public void setKey(String key) {
        mKey = key;
    }

    public BlogBookAdapter(Context context) {
        super(context, R.layout.item_blog_book);
    }

    @Override
    protected void convertItem(ViewHolder vh, NovelFrame item) {
        // The placeholder shows until the cover loads. The image is center-cropped first and then
        // given 4 dp corners, converted to pixels, so the rounding applies to the cropped shape.
        Glide.with(context).load(item.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4F))))
                .into(vh.ivPoster);
        // The output of highlightKeyword is parsed by Html.fromHtml, so the highlight has to be
        // expressed as HTML markup, and the names themselves are also read as HTML.
        vh.tvName.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(item.getBookName(), mKey, new StringBuffer()).toString()));
        vh.tvDesc.setText(Html.fromHtml(TextFormatUtils.highlightKeyword(item.getAuthorName(), mKey, new StringBuffer()).toString()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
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
