/*
 * Parcelable item for the preview library holding an image URL and the screen rectangle of its
 * thumbnail. The Parcel constructor reads fields in the same order writeToParcel writes them.
 * CREATOR uses that constructor to rebuild items, singly or as arrays.
 */
package com.garrolin.libservice.component.preview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 预览的一张图片：地址和缩略图在屏幕上的位置
 */
public class ImagePreview implements IThumbViewInfo {

    private String url;
    /**
     * Null until setBounds is called; writeParcelable and readParcelable carry a null value
     * through unchanged.
     */
    private Rect mBounds;

    public ImagePreview(String url) {
        this.url = url;
    }

    protected ImagePreview(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: url first, then bounds.
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    public static final Creator<ImagePreview> CREATOR = new Creator<ImagePreview>() {
        @Override
        public ImagePreview createFromParcel(Parcel source) {
            return new ImagePreview(source);
        }

        @Override
        public ImagePreview[] newArray(int size) {
            return new ImagePreview[size];
        }
    };
}
