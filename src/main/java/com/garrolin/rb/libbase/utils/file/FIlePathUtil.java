/*
 * Resolves app storage directories and makes sure each one exists, returning its path as a string.
 * Cache and files lookups use external app-specific storage when the SD card is reported enabled
 * and fall back to internal storage otherwise, or when the external directory is null. Every
 * public getter ends by passing its path through createDir, and the named getters are fixed
 * subfolders of the cache or files root. All of them read the context from
 * BaseApplication.getContext().
 */
package com.garrolin.rb.libbase.utils.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.rb.libbase.common.BaseApplication;

import java.io.File;

/**
 * @名称：FIlePathUtil
 * @描述：文件操作工具类
 */
public class FIlePathUtil {

    /**
     * Creates the directory and any missing parents; the mkdirs result is ignored, so the same
     * path is returned even if creation fails or the path already exists.
     */
    public static String createDir(String filePath) {
        File dir = new File(filePath);
        if (!(dir.exists())) {
            dir.mkdirs();
        }
        return filePath;
    }
    
    public static String getCacheDir(String diffDirName) {
        Context context = BaseApplication.getContext();
        String path = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // getExternalCacheDir can return null when shared storage is not usable, so path stays
            // null and the internal cache is used below.
            File file = context.getExternalCacheDir();
            if (file != null)
                path = file.getPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = context.getCacheDir().getPath();
        }
        // A null or empty name keeps the root itself; for example "image" gives "<cache
        // root>/image".
        if (!TextUtils.isEmpty(diffDirName)) {
            path += File.separator + diffDirName;
        }

        return createDir(path);
    }

    public static String getCacheDir() {
        return getCacheDir(null);
    }

    /**
     * @描述：获取文件存储目录
     */
    public static String getFilesDir(String diffDirName) {
        Context context = BaseApplication.getContext();
        String path;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // getExternalFilesDir appends the subfolder itself, so only the internal fallback in
            // getFilesDirName appends diffDirName by hand.
            File file = context.getExternalFilesDir(diffDirName);
            path = file != null ? file.getPath() : getFilesDirName(context, diffDirName);
        } else {
            path = getFilesDirName(context, diffDirName);
        }
        return createDir(path);
    }

    private static String getFilesDirName(Context context, String diffDirName) {
        String path = context.getFilesDir().getPath();
        if (!TextUtils.isEmpty(diffDirName))
            path += File.separator + diffDirName;
        return path;
    }

    /**
     * @描述：获取文件存储目录
     */
    public static String getFilesDir() {
        return getFilesDir(null);
    }
    
    /**
     * 获得固定目录
     */
    public static String getDir(String diffPath) {
        Context context = BaseApplication.getContext();
        String path;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // Uses the shared external storage root with a fixed "psd" folder, not an app-specific
            // one; without an SD card it falls back to the internal cache directory.
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + "psd";
        } else {
            path = context.getCacheDir().getAbsolutePath();
        }
        if (!TextUtils.isEmpty(diffPath)) {
            path += File.separator + diffPath;
        }
        return createDir(path);
    }

    public static String getServerCacheDir() {
        return getCacheDir("server");
    }

    public static String getTempCacheDir() {
        return getCacheDir("temp");
    }

    public static String getImageCacheDir() {
        return getCacheDir("image");
    }

    public static String getVideoCacheDir() {
        return getCacheDir("video");
    }

    public static String getCrashCacheDir() {
        return getCacheDir("crash");
    }

    public static String getDownloadCacheDir() {
        return getCacheDir("downloadTemp");
    }

    public static String getGiftDir() {
        return getFilesDir("gift");
    }

    /*************** 文件保存路径统一管理 ****************/

    public static String getSystemCamera() {
        // Creates and returns the "Camera" folder under the public DCIM directory.
        String directory = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath();
        return createDir(directory + "/Camera");
    }
}
