/*
 * Static helpers for file names, file sizes and content URIs, and for reading or copying files and
 * app assets. The name helpers work purely on the path string. The asset helpers open files
 * through the application context's AssetManager, and copyAssetToPath delegates to
 * copyAssetToFile. Every read helper sizes its buffer from available() and fills it with one read
 * call before using it.
 */
package com.garrolin.libbase.storage;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.util.logger.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description: 文件操作相关
 */

public class FileUtil {
    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    @Nullable
    public static String stripExtension(@NonNull String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Cuts at the last dot, so "a.tar.gz" gives "a.tar"; a name with no dot gives null.
        int dot = fileName.lastIndexOf(".");
        return dot != -1 ? fileName.substring(0, dot) : null;
    }

    /**
     * 获取文件名
     */
    @Nullable
    public static String getFileName(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int startIndex = path.lastIndexOf("/");
        int endIndex = path.lastIndexOf(".");

        // Takes the text after the last slash, up to the last dot. "/a/b.mp4" gives "b".
        // "/a.d/file" gives "file", because the dot lies before the slash. A path with no slash
        // gives null.
        if (startIndex >= 0 && endIndex >= 0) {
            if (startIndex > endIndex) {
                endIndex = path.length();
            }
            return path.substring(startIndex + 1, endIndex);
        } else if (startIndex >= 0) {
            return path.substring(startIndex + 1, path.length());
        }
        return null;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        File file = new File(path);
        // Missing files and directories both report 0, the same as an empty path.
        return file.exists() && !file.isDirectory() ? file.length() : 0L;
    }

    @Nullable
    public static Uri getFileUri(@NonNull File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(BaseApplication.getContext(),
                    "com.dalratix.rdxs" + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getFileUriFromPath(@NonNull String path) {
        return getFileUri(new File(path));
    }

    /**
     * 读取asset目录下文件。
     * @return byte[]
     */
    public static byte[] readAssetBytes(String fileName) throws IOException {
        int length;
        byte[] buffer;
        try (InputStream inputStream = BaseApplication.getContext().getAssets().open(fileName)) {
            length = inputStream.available();
            buffer = new byte[length];
            inputStream.read(buffer);
        }
        return buffer;
    }

    /**
     * 读取asset目录下文件。
     * @return String
     */
    public static String readAssetText(String fileName) throws IOException {
        int length;
        byte[] buffer;
        try (InputStream inputStream = BaseApplication.getContext().getAssets().open(fileName)) {
            length = inputStream.available();
            buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
        }
        // Decoded as UTF-8 regardless of the platform default charset.
        return new String(buffer, "utf-8");
    }

    /**
     * 读取文本文件。
     */
    public static String readFileText(String path) throws IOException {
        String text;
        try (FileInputStream fis = new FileInputStream(path)) {
            int length = fis.available();
            byte[] buffer = new byte[length];
            fis.read(buffer);
            text = new String(buffer, "utf-8");
        }
        return text;
    }

    /**
     * 将asset目录下文件拷贝到指定的路径。
     */
    public static void copyAssetToFile(String fileName, File savePath) throws IOException {
        try (InputStream inputStream = BaseApplication.getContext().getAssets().open(fileName)) {
            // The copy is skipped only when the target exists with the asset's byte count, for
            // example 1024 and 1024. Contents are not compared, and any other size overwrites the
            // file.
            if (savePath.exists() && inputStream.available() == savePath.length()) {
                LogUtil.i(TAG, "文件已存在，并且大小相同[size = " + inputStream.available() + "]");
                return;
            }
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            // FileOutputStream does not create missing parent directories, so the parent of
            // savePath must already exist.
            try (FileOutputStream fos = new FileOutputStream(savePath)) {
                fos.write(buffer);
                fos.flush();
            }
        }
    }

    public static void copyAssetToPath(String fileName, String path) throws IOException {
        copyAssetToFile(fileName, new File(path));
    }
}
