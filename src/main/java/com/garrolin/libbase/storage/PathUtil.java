/*
 * Resolves and creates directories for cache, data, files and camera output. It prefers external
 * storage when SDCardUtils reports it available and falls back to internal app storage otherwise.
 * The public getters build a path, append an optional subdirectory and pass the result through
 * ensureDir, so callers get a path that has been asked to exist. Named getters such as getImageDir
 * and getGiftDir are shortcuts to fixed subdirectories.
 */
package com.garrolin.libbase.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * Description: 文件系统路径相关
 */

public class PathUtil {

    @CheckResult
    public static String ensureDir(@NonNull String dirPath) {
        File dir = new File(dirPath);
        // A failure of mkdirs is ignored; the path is returned unchanged either way.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @CheckResult
    public static String getDefaultCacheDir() {
        return getCacheDir(null);
    }

    @CheckResult
    public static String getCacheDir(@Nullable String subDir) {
        Context context = BaseApplication.getContext();
        String cacheDir = null;
        File externalCacheDir;
        // getExternalCacheDir can return null even when storage is reported as mounted, so that
        // case drops to the internal cache dir.
        if (SDCardUtils.isSDCardEnableByEnvironment() && (externalCacheDir = context.getExternalCacheDir()) != null) {
            cacheDir = externalCacheDir.getPath();
        }
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context.getCacheDir().getPath();
        }
        if (!TextUtils.isEmpty(subDir)) {
            // A null or empty subDir returns the base directory itself, which getDefaultCacheDir
            // relies on.
            cacheDir = cacheDir + File.separator + subDir;
        }
        return ensureDir(cacheDir);
    }

    @CheckResult
    public static String getCrashDir() {
        return getCacheDir("crash");
    }

    @CheckResult
    public static String getDataDir(@Nullable String subDir) {
        Context context = BaseApplication.getContext();
        String cacheDir;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // Unlike the other getters, the external branch uses a "psd" folder at the storage
            // root. The fallback is the internal cache dir, not the files dir.
            cacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "psd";
        } else {
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
        if (!TextUtils.isEmpty(subDir)) {
            cacheDir = cacheDir + File.separator + subDir;
        }
        return ensureDir(cacheDir);
    }

    @CheckResult
    public static String getDownloadTempDir() {
        return getCacheDir("downloadTemp");
    }

    @CheckResult
    public static String getDefaultFilesDir() {
        return getFilesDir(null);
    }

    /**
     * 获取应用私有目录地址
     */
    @CheckResult
    public static String getFilesDir(@Nullable String subDir) {
        Context context = BaseApplication.getContext();
        String filesDir;
        // 如果判断外部存储卡可用（已插入并已挂载）
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // getExternalFilesDir already appends subDir, and resolveFilesPath appends it itself,
            // so both branches end in subDir exactly once. For example, "gift" gives
            // .../files/gift.
            File externalFilesDir = context.getExternalFilesDir(subDir);
            filesDir = externalFilesDir != null ? externalFilesDir.getPath() : resolveFilesPath(context, subDir);
        } else {
            // 如果没有外部存储卡或未挂载，则使用内部存储器中的目录
            filesDir = resolveFilesPath(context, subDir);
        }
        return ensureDir(filesDir);
    }

    private static String resolveFilesPath(@NonNull Context context, @Nullable String subDir) {
        String dir = context.getFilesDir().getPath();
        if (!TextUtils.isEmpty(subDir)) {
            dir += File.separator + subDir;
        }
        return dir;
    }

    @CheckResult
    public static String getGiftDir() {
        return getFilesDir("gift");
    }

    @CheckResult
    public static String getImageDir() {
        return getCacheDir("image");
    }

    @CheckResult
    public static String getServerDir() {
        return getCacheDir("server");
    }

    @CheckResult
    public static String getCameraDir() {
        // Not app-specific: a Camera folder under the shared public DCIM directory.
        return ensureDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera");
    }

    @CheckResult
    public static String getTempDir() {
        return getCacheDir("temp");
    }

    @CheckResult
    public static String getVideoDir() {
        return getCacheDir("video");
    }

}
