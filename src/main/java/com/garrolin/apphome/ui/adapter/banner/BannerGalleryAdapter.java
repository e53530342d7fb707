/*
 * Feeds LibraryItem entries to a banner view as image pages. The Activity constructor works out a
 * banner height from the screen width. Each bound page loads the item's image and is given that
 * height, but only while the activity is set and not destroyed.
 */
package com.garrolin.apphome.ui.adapter.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerGalleryAdapter extends BannerAdapter<LibraryItem, BannerGalleryAdapter.ViewHolder> {
    private Activity activity;
    private int bannerWidth;
    private int bannerHeight;

    public BannerGalleryAdapter(List<LibraryItem> datas) {
        super(datas);
    }

    public BannerGalleryAdapter(Activity activity) {
        super(null);
        this.activity=activity;
        // Width scaled from the screen width, height keeps a 156:208 ratio
        bannerWidth=(ScreenUtils.getScreenWidth()- SizeUtils.dp2px(18))*156/357;
        // Example: a 1080 px screen with dp2px(18) giving 54 px yields (1080-54)*156/357 = 448,
        // then a height of 448*208/156 = 597. Integer division drops the fractions, and
        // multiplying before dividing keeps more precision.
        bannerHeight=bannerWidth*208/156;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.home_banner_gallery));
    }

    @Override
    public void onBindView(ViewHolder holder, LibraryItem data, int position, int size) {
        // A destroyed activity is skipped, so no image load is started with it and the page keeps
        // what it showed before. With the list constructor, activity is null and nothing is bound.
        if(activity!=null&&activity instanceof  Activity&&!activity.isDestroyed()) {
            ImageLoader.with(activity).load(data.getImgUrl()).into(holder.ivBanner);
            // The height is written on every bind, replacing the height the page layout brings
            // with the one computed in the constructor.
            ViewGroup.LayoutParams layoutParams = holder.ivBanner.getLayoutParams();
            layoutParams.height = bannerHeight;
            holder.ivBanner.setLayoutParams(layoutParams);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7017)
        ImageView ivBanner;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
