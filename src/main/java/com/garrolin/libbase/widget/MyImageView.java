/*
 * AppCompat ImageView that defaults to CENTER_CROP scaling unless the XML tag sets
 * android:scaleType.
 */
package com.garrolin.libbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 项目通用的ImageView，按中心裁剪显示图片
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes written on the XML tag are seen here, so a scaleType set through a style
        // is overridden by CENTER_CROP.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}
