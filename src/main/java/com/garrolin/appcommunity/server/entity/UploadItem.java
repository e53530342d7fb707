/*
 * Represents an image picked for a post: its local path, its position, its measured size, and the
 * uploaded path that is set later through setFile_path.
 */
package com.garrolin.appcommunity.server.entity;

import android.graphics.BitmapFactory;

/**
 * 待上传的图片：本地路径、位置、尺寸，上传后file_path为图片地址
 */
public class UploadItem {
    private String path;
    private int position;
    private String file_path;
    private int width;
    private int height;

    public UploadItem(String path, int position) {
        this.path = path;
        this.position = position;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image bounds, so the size is known without loading the pixels into
        // memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // decodeFile leaves outWidth and outHeight at -1 when the file cannot be decoded, so the
        // clamp makes an unreadable file report 0 by 0.
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
