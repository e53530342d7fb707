/*
 * Shows category tabs built from SortTab names and highlights the selected one. setSelectIndex
 * saves a position and redraws every row. bindView sets each row's text first, then compares the
 * row's layout position with the saved index: the match gets its background image, the title
 * colour and fake-bold text, and every other row loses the image and uses dark grey, regular text.
 */
package com.dalratix.rdxs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.server.entiity.sort.SortTab;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

/**
 * 标题分类
 */
public class SortTabAdapter extends BaseAdapter<SortTab, SortTabAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any call to setSelectIndex. An index
     * outside the list highlights nothing.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortTabAdapter(Context context) {
        super(context, R.layout.item_sort_tab);
    }

    @Override
    protected void bindView(ViewHolder holder, SortTab object) {
        holder.tvType.setText(object.getRankName());
        if (selectIndex == holder.getLayoutPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_title));
            holder.tvType.getPaint().setFakeBoldText(true);
        } else {
            // GONE removes the background image from the layout entirely, unlike the INVISIBLE
            // underline in SortParamAdapter.
            holder.ivBg.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.tvType.getPaint().setFakeBoldText(false);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
