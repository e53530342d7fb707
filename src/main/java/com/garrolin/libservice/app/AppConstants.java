/*
 * Directory paths computed once, when the class is first loaded, from BaseApplication's context,
 * so the class must not be touched before that context is available. cacheDir and imageCacheDir
 * sit under the app cache directory, while contentCacheDir and listenCacheDir sit under the files
 * directory.
 */
package com.garrolin.libservice.app;

import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * 应用的缓存目录（互不嵌套）。清除缓存清空 cacheDir（应用的临时文件）、imageCacheDir（Glide 磁盘缓存）与 contentCacheDir（章节正文，
 * bookCacheDir 在其下，按书分目录）；听书语音包在 listenCacheDir，单独清除
 */
public final class AppConstants {
    public static final String cacheDir = BaseApplication.getContext().getCacheDir().getPath() + File.separator + "app";
    public static final String imageCacheDir = BaseApplication.getContext().getCacheDir().getPath() + File.separator + "image_manager_disk_cache";
    public static final String contentCacheDir = BaseApplication.getContext().getFilesDir().getPath() + File.separator + "content";
    /**
     * The trailing separator lets callers append a book's folder name directly, as in
     * contentCacheDir + "/" + name.
     */
    public static final String bookCacheDir = contentCacheDir + File.separator;
    public static final String listenCacheDir = BaseApplication.getContext().getFilesDir().getPath() + File.separator + "listen";

    private AppConstants() {
    }
}
