/* Stand-in for NineGridImageView's click listener (not served by any registry). */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {

    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
