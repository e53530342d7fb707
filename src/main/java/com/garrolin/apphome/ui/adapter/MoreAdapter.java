/*
 * Shows a list of NovelRec entries, each in the single home_item_novel layout passed to the base
 * adapter. convertItem copies the title, notes and author, plus a combined class and word-count
 * line, into the holder's ButterKnife-bound views. It also loads the poster and hides tvOriginal
 * unless the item is original. Implementing LoadMoreModule lets the list library attach its
 * load-more behaviour.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatUtils;

import org.jetbrains.annotations.NotNull;

public class MoreAdapter extends BaseAdapter<NovelRec, MoreAdapter.ViewHolder> implements LoadMoreModule {

    public MoreAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelRec item) {
        holder.tvTitle.setText(item.getContentName());
        holder.tvDesc.setText(item.getNotes());
        ImageLoader.with(getContext()).loadPoster(item.getImgUrl(), 8)
                .into(holder.ivPoster);
        // For a class name of "Fantasy" the text is " · Fantasy · " followed by TextFormatUtils'
        // rendering of the word count, so the label always starts with the separator.
        holder.tvInfo.setText(" · " + item.getClassifyName() + " · " + TextFormatUtils.formatCountWithUnit(item.getWordCount()));
        holder.tvAuthor.setText(item.getAuthorName());
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        holder.tvOriginal.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_original)
        TextView tvOriginal;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
