/*
 * Shows sort tabs as a list in which one row is marked as selected. The marked row gets a visible
 * background image, the title colour and bold text, while every other row gets the plain style.
 * The caller moves the mark with setSelectedPosition, which redraws every row so the old row loses
 * its style.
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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class SortTabAdapter extends BaseAdapter<SortTab, SortTabAdapter.ViewHolder> {
    /**
     * Layout position of the marked tab. It starts at 0, so the first row is marked until the
     * caller chooses another.
     */
    private int selectedPosition;

    public SortTabAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_tab);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortTab sorTab) {
        holder.tvType.setText(sorTab.getRankName());
        // Both branches set all three properties, because a recycled holder keeps whatever style
        // the last item gave it.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_title));
            holder.tvType.getPaint().setFakeBoldText(true);
        } else {
            holder.ivBg.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_333));
            holder.tvType.getPaint().setFakeBoldText(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh, so both the old and the new marked row are rebound.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(7018)
        ImageView ivBg;
        @BindView(8019)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
