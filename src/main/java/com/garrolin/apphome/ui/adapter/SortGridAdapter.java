/*
 * Fills grid cells of SortParams, with convertItem setting each cell's label to the classify name
 * and loading the item's logo through ImageLoader into the cell's image view.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoader;

public class SortGridAdapter extends BaseAdapter<SortParams, TypeGridAdapter.ViewHolder> {

    public SortGridAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort);
    }

    @Override
    protected void convertItem(TypeGridAdapter.ViewHolder helper, SortParams params) {
        helper.tvParam.setText(params.getClassifyName());
        ImageLoader.with(mContext)
                .loadImage(params.getLogo(), 3)
                .into(helper.ivParam);
    }

    /**
     * ButterKnife.bind in the constructor runs SortGridAdapter$ViewHolder_ViewBinding, which sets
     * ivParam and tvParam or throws IllegalStateException if either id is absent from itemView.
     */
    public static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.iv_param)
        ImageView ivParam;
        @BindView(R.id.tv_param)
        TextView tvParam;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
