/*
 * Lists sort values as text rows where at most one row carries the selected state. A row's
 * TextView is flagged as selected when its layout position equals selectedPosition.
 * setSelectedPosition redraws all rows to move the flag.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

public class SortValueAdapter extends BaseAdapter<SortValue, SortValueAdapter.ViewHolder> {
    // -1 means no value is selected
    private int selectedPosition = -1;

    public SortValueAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_value);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortValue sortValue) {
        holder.tvValue.setText(sortValue.getText());
        // The flag is set to false as well as true because a recycled row keeps its previous
        // selected state.
        holder.tvValue.setSelected(selectedPosition == holder.getLayoutPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the previously selected one is cleared.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(8020)
        TextView tvValue;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
