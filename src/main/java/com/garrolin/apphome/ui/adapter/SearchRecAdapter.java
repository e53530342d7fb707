/*
 * Renders a ranked list of NovelRec items, where convertItem numbers each row from its layout
 * position, fills the title, cover and a detail line, and picks the rank number's color from that
 * position, with separate colors for the top three rows.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatUtils;

import androidx.annotation.NonNull;

public class SearchRecAdapter extends BaseAdapter<NovelRec, SearchRecAdapter.ViewHolder> implements LoadMoreModule {

    public SearchRecAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_rec);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelRec novelRec) {
        // Rank text is the zero-based layout position plus one, so the row at position 0 shows "1"
        // and the row at position 9 shows "10".
        helper.tvIndex.setText(String.valueOf(helper.getLayoutPosition()+1));
        helper.tvNovel.setText(novelRec.getContentName());
        ImageLoader.with(mContext)
                .loadRounded(novelRec.getImgUrl(), 4)
                .into(helper.ivPoster);
        // The detail line joins classify name, status and the formatted word count with " · "
        // separators.
        helper.tvAuthor.setText(novelRec.getClassifyName()+" · "+
                novelRec.getStatus() + " · "+
                TextFormatUtils.formatCountWithUnit(novelRec.getWordCount()));
        // Each branch sets a color because holders are reused, so a row once drawn at position 0
        // does not keep color_rank_one; position 1 gets color_rank_two, position 2
        // color_rank_three, and position 3 onward text_title.
        if (helper.getLayoutPosition() == 0) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_one));
        } else if (helper.getLayoutPosition() == 1) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_two));
        } else if (helper.getLayoutPosition() == 2) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_three));
        } else {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.text_title));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_novel)
        TextView tvNovel;
        @BindView(R.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
