/*
 * Glide-backed loader for an image preview library: it shows still images and GIFs in a given
 * ImageView and can clear Glide's memory cache.
 */
package com.garrolin.libservice.component.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class MyImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String imageurl, ImageView imageView, final MySimpleTarget simpleTarget) {
        // imageurl must not be null. Any URL starting with "http", including https, is decoded as
        // a fit-center bitmap, and simpleTarget is told before the bitmap is set; other strings
        // load straight into the view without that notice.
        if (imageurl.startsWith("http"))
            Glide.with(fragment).asBitmap().load(imageurl).fitCenter().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    simpleTarget.onResourceReady();
                    imageView.setImageBitmap(resource);
                }
            });
        else
            Glide.with(fragment).load(imageurl).into(imageView);
    }

    @Override
    public void onStop(Fragment activity) {

    }

    @Override
    public void clearMemory(Context c) {
        // Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        // Same split as displayImage, but simpleTarget is never notified here.
        if (url.startsWith("http"))
            Glide.with(fragment).asGif().load(url).fitCenter().into(imageView);
        else
            Glide.with(fragment).load(url).into(imageView);
    }
}
