/*
 * Renders a ranked list of SortNovel items: convertItem loads the cover, writes the title, author,
 * classify name and count, numbers the row from its layout position, and colors that number by
 * rank, with separate colors for the first three rows and one shared color after them.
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
import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

public class SortNovelAdapter extends BaseAdapter<SortNovel, SortNovelAdapter.ViewHolder> implements LoadMoreModule {

    public SortNovelAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_novel);
    }

    @Override
    protected void convertItem(ViewHolder helper, SortNovel novel) {
        ImageLoader.with(mContext)
                .loadRounded(novel.getImgUrl(), 4)
                .into(helper.ivPoster);
        helper.tvNovel.setText(novel.getBookName());
        // Evaluated left to right, the int sum is formed before "." is appended, so position 0
        // shows "1." and position 4 shows "5.".
        helper.tvIndex.setText(helper.getLayoutPosition() + 1 + ".");
        helper.textAuthor.setText(novel.getAuthorName());
        // tvType carries its own " · " prefix, while tvHot below shows the raw count through
        // String.valueOf.
        helper.tvType.setText(" · " + novel.getClassifyName());
        helper.tvHot.setText(String.valueOf(novel.getCount()));
        // Each branch sets a color so a reused holder does not keep an earlier row's rank color;
        // positions 0, 1 and 2 get color_rank_one to color_rank_three, and every later position
        // gets color_rank_four.
        if (helper.getLayoutPosition() == 0) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_one));
        } else if (helper.getLayoutPosition() == 1) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_two));
        } else if (helper.getLayoutPosition() == 2) {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_three));
        } else {
            helper.tvIndex.setTextColor(ContextCompat.getColor(mContext,R.color.color_rank_four));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.text_author)
        TextView textAuthor;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_novel)
        TextView tvNovel;
        @BindView(R.id.tv_hot)
        TextView tvHot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
