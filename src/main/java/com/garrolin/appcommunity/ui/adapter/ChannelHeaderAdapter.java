/*
 * Displays each ChannelJump as a poster image in the item_channle_jump layout, loading its image
 * URL with Glide into the holder's ivPoster.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.ChannelJump;
import android.widget.ImageView;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ChannelHeaderAdapter extends BaseAdapter<ChannelJump, ChannelHeaderAdapter.ViewHolder> {

    public ChannelHeaderAdapter(Context context) {
        super(context, R.layout.item_channle_jump);
    }

    @Override
    protected void convertItem(ViewHolder holder, ChannelJump item) {
        // Transforms run in order: CenterCrop fills the view first, then RoundedCorners rounds the
        // cropped result with an 8 dp radius converted to pixels, e.g. 24 px at 3x density.
        Glide.with(context)
                .load(item.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))))
                .into(holder.ivPoster);
    }


    /**
     * ButterKnife.bind fills ivPoster through ChannelHeaderAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        ImageView ivPoster;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
