/*
 * Supplies images to a nine-grid image view: generateImageView makes each cell, and onDisplayImage
 * loads an ImagePreview's URL into that cell with Glide.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.appcommunity.R;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.garrolin.libservice.component.preview.ImagePreview;

public class BlogNineAdapter extends NineGridImageViewAdapter<ImagePreview> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImagePreview imagePreview) {
        // Shows the placeholder while loading, then center-crops the bitmap so that it fills the
        // cell.
        Glide.with(context)
                .load(imagePreview.getUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Center-cropping the view as well means the placeholder also fills the cell.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
