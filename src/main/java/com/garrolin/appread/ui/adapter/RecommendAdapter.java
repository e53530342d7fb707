/*
 * Lays out recommended books as poster cards sized from the screen width, each with its title. On
 * every bind it colours the title to match the reader's current background style from
 * ReadSettings.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class RecommendAdapter extends BaseAdapter<NovelFrame, RecommendAdapter.ViewHolder> {

    public RecommendAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_book_recommend);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelFrame item) {
        PageStyle style = ReadSettings.getInstance().getBgStyle();
        ViewGroup.LayoutParams params = helper.ivPoster.getLayoutParams();
        // Three posters per row with a 96:128 aspect ratio
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(86)) / 3;
        params.width = width;
        // Multiplying before dividing keeps precision: 274 * 128 / 96 = 365 px.
        params.height = width * 128 / 96;
        helper.ivPoster.setLayoutParams(params);
        helper.tvTitle.setText(item.getBookName());
        ImageLoader.with(context).loadRound(item.getImgUrl(), 8).into(helper.ivPoster);
        // The style is read on each bind, so rows bound after a style change get the new colour,
        // while rows already shown keep theirs until they are rebound.
        helper.tvTitle.setTextColor(ContextCompat.getColor(context, style.getFontColor()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
