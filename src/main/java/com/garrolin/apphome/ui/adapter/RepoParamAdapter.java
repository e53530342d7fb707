/*
 * Shows RepoParam classify names as a single-choice list, where selectedPosition holds the chosen
 * row, setSelectedPosition changes it and rebinds every row, and convertItem marks the row whose
 * layout position matches as selected and bold.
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
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

public class RepoParamAdapter extends BaseAdapter<RepoParam, RepoParamAdapter.ViewHolder> {

    /**
     * As an int field it starts at 0, so the first row is drawn selected until setSelectedPosition
     * is called.
     */
    private int selectedPosition;

    public RepoParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param);
    }

    @Override
    protected void convertItem(ViewHolder helper, RepoParam repoParam) {
        helper.tvItem.setText(repoParam.getClassifyName());
        // Selected state and bold are both set from the same comparison on each bind, so a reused
        // holder that was selected is reset when it shows another position.
        helper.tvItem.setSelected(selectedPosition == helper.getLayoutPosition());
        helper.tvItem.getPaint().setFakeBoldText(selectedPosition == helper.getLayoutPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows is what clears the mark from the previously chosen row; with 2 the
        // third row turns bold and the old one turns plain.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
