/*
 * Static alias for ImageRequests.with, returning a fresh ImageRequests for the given context.
 */
package com.garrolin.libbase.util.image;

import android.content.Context;

/**
 * Glide请求入口，同 {@link ImageRequests}
 */
public class ImageManager {

    public static ImageRequests with(Context context) {
        return ImageRequests.with(context);
    }
}
