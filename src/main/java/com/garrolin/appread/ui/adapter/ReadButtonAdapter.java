/*
 * Shows a row of background-style buttons, each filled with a Drawable, and marks one as selected
 * with a stroke. setSelectedPosition stores the choice and rebinds every row. convertItem then
 * picks the stroke colour from that choice and shows it only on the matching row.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ReadButtonAdapter extends BaseAdapter<Drawable, ReadButtonAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first button shows as selected until a choice is set.
     */
    private int selectedPosition = 0;

    public ReadButtonAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_sytle_button);
    }

    @Override
    protected void convertItem(ViewHolder helper, Drawable item) {
        // The stroke drawable depends on the selected index, not on this row; values outside 0 to
        // 4 leave the previous background in place.
        switch (selectedPosition) {
            case 0:
                helper.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_white);
                break;
            case 1:
                helper.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_yellow);
                break;
            case 2:
                helper.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_green);
                break;
            case 3:
                helper.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_blue);
                break;
            case 4:
                helper.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_night);
                break;
        }
        // Example: after setSelectedPosition(2), every row gets the green stroke, but only the row
        // at position 2 makes it visible.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.ivStroke.setVisibility(View.VISIBLE);
        } else {
            helper.ivStroke.setVisibility(View.GONE);
        }
        helper.rlBg.setBackground(item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because the old and new selected rows and the stroke colour on
        // all rows change together.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_stroke)
        ImageView ivStroke;
        @BindView(R2.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
