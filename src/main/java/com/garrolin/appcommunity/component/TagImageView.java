/*
 * Image view for a tag. When the tag has an image URL it loads the picture through Glide;
 * otherwise it shows a plain background color.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.garrolin.libservice.server.entity.read.TagItem;

/**
 * 标签图：有图显示图片，没有图时显示标签的颜色
 */
public class TagImageView extends AppCompatImageView {

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTag(TagItem item) {
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(getContext()).load(item.getImgUrl()).into(this);
        } else {
            // Clears any earlier image so the color is visible. An empty color falls back to light
            // gray, and a string Color.parseColor cannot read throws IllegalArgumentException.
            setImageDrawable(null);
            setBackgroundColor(TextUtils.isEmpty(item.getColor()) ? Color.LTGRAY : Color.parseColor(item.getColor()));
        }
    }
}
