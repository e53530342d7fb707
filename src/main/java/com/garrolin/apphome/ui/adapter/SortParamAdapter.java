/*
 * Draws SortParams as selectable tabs, where selectedPosition marks one row, setSelectedPosition
 * moves the mark and rebinds all rows, and convertItem gives the marked row a visible underline,
 * text_title color and bold text and every other row a hidden underline, text_333 color and normal
 * weight.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class SortParamAdapter extends BaseAdapter<SortParams, SortParamAdapter.ViewHolder>{

    /**
     * Defaults to 0, so the first tab is marked before setSelectedPosition is ever called.
     */
    private int selectedPosition;

    public SortParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_params);
    }

    @Override
    protected void convertItem(ViewHolder helper, SortParams sortParams) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.viewLine.setVisibility(View.VISIBLE);
            helper.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.text_title));
            helper.tvText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so unselected rows lay out
            // like the selected one.
            helper.viewLine.setVisibility(View.INVISIBLE);
            helper.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.text_333));
            helper.tvText.getPaint().setFakeBoldText(false);
        }
        helper.tvText.setText(sortParams.getClassifyName());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is what removes the mark from the old tab; with 3 the fourth row
        // gains the underline and the previous one loses it.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
