/*
 * Wraps the Glide RequestManager for a context and returns RequestBuilders that callers finish
 * with into and similar calls. Every rounded variant (load with a radius, loadRounded, loadCorner,
 * loadPoster, loadImage) goes through loadRound, so the crop-then-round step lives in one place.
 * loadPoster and loadImage only add matching placeholder and error drawables on top of it.
 */
package com.garrolin.libbase.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garrolin.libbase.R;

/**
 * Glide请求入口：每个load方法返回Glide的RequestBuilder，调用方再接into/transition等。
 * 圆角半径的单位是dp。
 */
public class ImageRequests {

    private final RequestManager mManager;

    protected ImageRequests(Context context) {
        // Glide.with ties the requests to the lifecycle of the given context.
        mManager = Glide.with(context);
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(context);
    }

    public RequestBuilder<Drawable> load(String url) {
        return mManager.load(url);
    }

    public RequestBuilder<Drawable> load(String url, int radius) {
        return loadRound(url, radius);
    }

    public RequestBuilder<Drawable> loadRound(String url, int radius) {
        // CenterCrop runs first so the image fills the target before the corners are cut; the
        // radius is clamped to at least 1 px because RoundedCorners rejects 0, so a radius of 0 dp
        // yields 1 px.
        return mManager.load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, SizeUtils.dp2px(radius))));
    }

    public RequestBuilder<Drawable> loadRounded(String url, int radius) {
        return loadRound(url, radius);
    }

    public RequestBuilder<Drawable> loadCorner(String url, int radius) {
        return loadRound(url, radius);
    }

    /** 书封：圆角，加载中与失败时显示书封占位图 */
    public RequestBuilder<Drawable> loadPoster(String url, int radius) {
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still loading.
        return loadRound(url, radius).placeholder(R.drawable.shared_ic_poster).error(R.drawable.shared_ic_poster);
    }

    /** 图片：圆角，加载中与失败时显示图片占位图 */
    public RequestBuilder<Drawable> loadImage(String url, int radius) {
        return loadRound(url, radius).placeholder(R.drawable.shared_ic_image).error(R.drawable.shared_ic_image);
    }

    /**
     * Plain bitmap request with no crop, rounding or placeholder applied.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return mManager.asBitmap();
    }
}
