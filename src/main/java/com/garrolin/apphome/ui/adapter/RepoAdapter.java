/*
 * Binds NovelFrame items into novel rows: convertItem, an override of BaseAdapter, writes the
 * title, notes, cover image and a joined info line into views that ButterKnife has already set on
 * the ViewHolder.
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
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import androidx.annotation.NonNull;

/**
 * Implements LoadMoreModule, the interface BaseRecyclerViewAdapterHelper uses for load-more
 * support.
 */
public class RepoAdapter extends BaseAdapter<NovelFrame, RepoAdapter.ViewHolder> implements LoadMoreModule {

    public RepoAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    @Override
    protected void convertItem(ViewHolder helper, NovelFrame novel) {
        helper.tvTitle.setText(novel.getBookName());
        helper.tvDesc.setText(novel.getNotes());
        ImageLoader.with(getContext())
                .loadRounded(novel.getImgUrl(), 8)
                .into(helper.ivPoster);
        // The info line joins the author, the first classify name and
        // TextFormatUtils.formatCountWithUnit of the word count with " · ", so author A and class
        // B give "A · B · " followed by the formatted count.
        helper.tvInfo.setText(novel.getAuthorName()+" · "+
                novel.getFirstClassifyName()+" · "+
                TextFormatUtils.formatCountWithUnit(novel.getWordCount()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds RepoAdapter$ViewHolder_ViewBinding from this class's name and
            // sets the four @BindView fields, or throws if one is absent from itemView, so
            // convertItem can use them without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
