/*
 * Grid adapter for avatar frames. It loads each frame image, appends a not-obtained note to frames
 * the user lacks, and highlights the frame whose id matches selectedFrameId.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

/**
 * 头像框宫格：选中的高亮，未获得的显示"未获得"
 */
public class FrameAdapter extends BaseAdapter<UserFrame, BaseViewHolder> {
    /**
     * Selection is by frame id, not position, so it stays on the right frame if the list order
     * changes; until set it is 0.
     */
    private int selectedFrameId;

    public FrameAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_frame);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserFrame item) {
        ImageLoader.with(context).load(item.getImgUrl(), 0).into((ImageView) holder.getView(R.id.iv_frame));
        holder.setText(R.id.tv_name, item.isGot() ? item.getFrameName() : item.getFrameName() + "（未获得）");
        // Only the frame with an equal id is highlighted; if no frame matches, none is.
        holder.itemView.setSelected(item.getFrameId() == selectedFrameId);
    }

    public void setSelectedFrameId(int frameId) {
        selectedFrameId = frameId;
        // All rows are rebound so the previous highlight is cleared.
        notifyDataSetChanged();
    }

    public int getSelectedFrameId() {
        return selectedFrameId;
    }
}
