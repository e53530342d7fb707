/*
 * Shows banner pages with one cropped picture each, loaded from the item's imgUrl through
 * ImageLoader using the context passed to the constructor.
 */
package com.garrolin.apphome.ui.adapter.banner;

import android.content.Context;
import android.widget.ImageView;

import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

/**
 * Banner pages of the library: one picture per item.
 */
public class LibraryBannerAdapter extends BannerImageAdapter<LibraryItem> {
    private Context context;

    public LibraryBannerAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, LibraryItem data, int position, int size) {
        // CENTER_CROP fills the page and crops whatever overflows, keeping the picture's aspect
        // ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Position and size are not used; each page depends only on its own item's picture URL.
        ImageLoader.with(context).load(data.getImgUrl()).into(holder.imageView);
    }
}
