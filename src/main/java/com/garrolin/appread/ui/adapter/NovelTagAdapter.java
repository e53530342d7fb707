/*
 * Lists a novel's tags, one text view per TagItem showing its origin name; the holder's single
 * field is bound when the holder is created.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.TagItem;

public class NovelTagAdapter extends BaseAdapter<TagItem, NovelTagAdapter.ViewHolder> {

    public NovelTagAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_novel_tag);
    }

    @Override
    protected void convertItem(ViewHolder helper, TagItem item) {
        // Only the origin name is shown; no other TagItem field is used here.
        helper.tvTag.setText(item.getOriginName());
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_tag)
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            // Fills tvTag from the row view so convertItem can use it directly.
            ButterKnife.bind(this, view);
        }
    }
}
