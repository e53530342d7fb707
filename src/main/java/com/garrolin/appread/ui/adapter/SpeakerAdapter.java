/*
 * Binds voice names to read_item_speaker cells whose colors and background come from the PageStyle
 * at styleIndex. The selected cell uses that style's button color and the others its font color.
 * Each setter redraws all cells.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 听书人声选择，选中项用当前背景风格的按钮色
 */
public class SpeakerAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first voice shows as selected until setSelectedPosition runs.
     */
    private int selectedPosition;
    private int styleIndex;

    public SpeakerAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_speaker);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, String item) {
        // styleIndex must be a valid PageStyle ordinal; a larger index throws
        // ArrayIndexOutOfBoundsException on bind.
        PageStyle style = PageStyle.values()[styleIndex];
        TextView name = holder.getView(R.id.tv_name);
        name.setText(item);
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        name.setSelected(selected);
        name.setTextColor(ContextCompat.getColor(context, selected ? style.getButtonColor() : style.getFontColor()));
        name.setBackgroundResource(style.getPageModeButton());
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSpeakerStyle(int styleIndex) {
        this.styleIndex = styleIndex;
        notifyDataSetChanged();
    }
}
