/*
 * Renders the post's chosen images from their local paths, dimmed to half opacity until the upload
 * sets a file path. The delete icon is reported as a child click.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * 发帖图片：上传完成前半透明
 */
public class PhotoAdapter extends BaseAdapter<UploadItem, BaseViewHolder> {

    public PhotoAdapter(@NonNull Context context) {
        super(context, R.layout.item_publish_photo);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UploadItem item) {
        ImageView image = holder.getView(R.id.iv_photo);
        // Loads the local file rather than the uploaded address, so the preview appears before the
        // upload finishes.
        Glide.with(context).load(item.getPath()).into(image);
        // A null file path means the photo is still uploading, the same test PublishActivity uses
        // to hold back publishing.
        image.setAlpha(item.getFile_path() == null ? 0.5f : 1f);
    }
}
