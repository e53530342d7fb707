/*
 * Shows a list of novels, each row with its cover, book name and author name taken from a
 * NovelFrame. The holder binds its views when it is created, and convertItem writes one item into
 * them.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class NovelRecAdapter extends BaseAdapter<NovelFrame, NovelRecAdapter.ViewHolder> {

    public NovelRecAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_detail_rec);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelFrame item) {
        helper.tvTitle.setText(item.getBookName());
        // The cover URL goes to the image loader with a corner value of 6, then into the poster
        // view.
        ImageLoader.with(getContext()).loadCorner(item.getImgUrl(), 6).into(helper.ivPoster);
        helper.tvAuthor.setText(item.getAuthorName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means the three fields are ready before convertItem runs.
            ButterKnife.bind(this, view);
        }
    }

}
