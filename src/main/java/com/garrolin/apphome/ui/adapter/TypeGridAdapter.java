/*
 * Shows classification parameters as grid items, each with a name and a logo image taken from the
 * item's logo value. Rows keep no selection state, so binding only copies data from the SortParams
 * into the holder's two views.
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
import com.garrolin.libbase.util.image.ImageManager;

public class TypeGridAdapter extends BaseAdapter<SortParams, TypeGridAdapter.ViewHolder> {
    public TypeGridAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_type);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortParams sortParams) {
        holder.tvParam.setText(sortParams.getClassifyName());
        // Loads the logo through ImageManager with the adapter's context and targets this holder's
        // ivParam.
        ImageManager.with(context).load(sortParams.getLogo()).into(holder.ivParam);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(7031)
        ImageView ivParam;
        @BindView(7998)
        TextView tvParam;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
