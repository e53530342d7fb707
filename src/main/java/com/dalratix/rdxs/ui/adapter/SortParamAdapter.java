/*
 * Shows a list of SortParams as text labels and highlights one of them. setSelectIndex stores a
 * position and redraws every row. bindView then compares each row's layout position with that
 * stored value: the matching row gets a visible underline, the title colour and fake-bold text,
 * and all other rows get an invisible line and grey, regular text.
 */
package com.dalratix.rdxs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.server.entiity.sort.SortParams;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

/**
 * 展开的参数筛选标记
 */
public class SortParamAdapter extends BaseAdapter<SortParams, SortParamAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first row looks selected until setSelectIndex is called. A value such
     * as -1, or one past the end of the list, highlights no row.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // The whole list is redrawn because both the previously selected row and the newly
        // selected row must rebind to change their styling.
        notifyDataSetChanged();
    }

    public SortParamAdapter(Context context) {
        super(context, R.layout.item_sort_params);
    }

    @Override
    protected void bindView(ViewHolder holder, SortParams object) {
        if (selectIndex == holder.getLayoutPosition()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.text_title));
            holder.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE keeps the underline's space in the layout, whereas GONE would remove it.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            holder.tvText.getPaint().setFakeBoldText(false);
        }
        holder.tvText.setText(object.getClassifyName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
