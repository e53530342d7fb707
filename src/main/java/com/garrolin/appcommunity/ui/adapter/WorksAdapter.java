/*
 * Shows novels in a load-more list. Each NovelFrame fills one item_author_work row, whose views
 * the nested ViewHolder binds through ButterKnife. convertItem writes the book name, the notes, a
 * category and word-count line and a rounded cover image into that row. The static open helper is
 * separate from binding and starts the novel reader route for a chosen item.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import android.widget.ImageView;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.util.text.TextFormatUtils;

/**
 * 作品列表
 */
public class WorksAdapter extends BaseAdapter<NovelFrame, WorksAdapter.ViewHolder> implements LoadMoreModule {

    public WorksAdapter(Context context) {
        super(context, R.layout.item_author_work);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame frame) {
        holder.tvBook.setText(frame.getBookName());
        holder.tvDesc.setText(frame.getNotes());
        // The info line joins the category and the formatted word count with a middle dot, then
        // appends the word unit character.
        holder.tvInfo.setText(frame.getClassifyName() + " · " + TextFormatUtils.formatCount(frame.getWordCount()) + "字");
        // The cover is center-cropped first and then given 8dp rounded corners, converted to
        // pixels; the placeholder shows while the image loads.
        Glide.with(context).load(frame.getImgUrl()).placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                .into(holder.ivPoster);
        // The free label is hidden on every row.
        holder.tvFree.setVisibility(View.GONE);
    }

    /**
     * Does nothing for a null frame. Otherwise it sends the book id as a string under novel_id,
     * together with the caller's page_from tag.
     */
    public static void open(NovelFrame frame, String pageFrom) {
        if (frame != null) {
            ARouter.getInstance().build("/read/novel")
                    .withString("page_from", pageFrom)
                    .withString("novel_id", String.valueOf(frame.getBookId()))
                    .navigation();
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
