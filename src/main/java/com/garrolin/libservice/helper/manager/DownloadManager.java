/*
 * Each public entry point turns its arguments into a target File and passes it to the private
 * download. That method starts a named thread, which calls save to stream the response into a
 * temporary file, then renames it. The listener gets onProgress from save while bytes arrive and
 * onFinish only after the rename succeeds. On failure it gets no callback, because the error goes
 * only to the log and a toast. All downloads share one OkHttpClient held by the singleton.
 */
package com.garrolin.libservice.helper.manager;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libservice.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：安装包存到 外部文件目录/apk，听书语音包存到 AppConstants.listenCacheDir（文件名取自地址）。
 * 在后台线程下载，回调也在后台线程；先写临时文件，完成后再改名，所以文件存在即下载完整；失败时提示“下载失败”。
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";

    /**
     * Volatile so that the unlocked null check in getInstance cannot see a partly built instance.
     */
    private static volatile DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Double-checked locking: the inner null check keeps racing first calls to a single instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    public void downloadApk(String url, String version, OnDownLoadListener listener) {
        // The path is built by string concatenation: the external files directory followed by
        // "/apk".
        File dir = new File(BaseApplication.getContext().getExternalFilesDir("") + "/apk");
        // Example: version "2.1" gives a file name ending in "_v_2.1.apk", so each version gets
        // its own file.
        download(url, new File(dir, "热读小说_v_" + version + ".apk"), listener);
    }

    /** 下载听书人声包 */
    public void download(String url, OnDownLoadListener listener) {
        // Uses the same path as getFilePath, so isDownloaded and callers looking up the file find
        // the result.
        download(url, new File(getFilePath(url)), listener);
    }

    /** 下载听书基础包 */
    public void downloadXtts(String url, OnDownLoadListener listener) {
        // Stored exactly like the voice packs; only the URL decides the file name.
        download(url, new File(getFilePath(url)), listener);
    }

    public boolean isDownloaded(String url) {
        // The file is true only after the rename, because an unfinished download sits at the path
        // plus ".tmp".
        return new File(getFilePath(url)).isFile();
    }

    /** 听书资源在本地的路径 */
    public String getFilePath(String url) {
        // The file name is everything after the last '/'. A URL ending in "/pack.zip" maps to
        // listenCacheDir + separator + "pack.zip". If the URL has no '/', lastIndexOf gives -1 and
        // the whole URL is used. Two URLs with the same last segment share one file.
        return AppConstants.listenCacheDir + File.separator + url.substring(url.lastIndexOf('/') + 1);
    }

    private void download(String url, File target, OnDownLoadListener listener) {
        new Thread(() -> {
            // The temporary name sits beside the target, so renameTo stays within one directory.
            File temp = new File(target.getPath() + ".tmp");
            try {
                // The mkdirs result is not checked. If the directory is missing, opening the
                // FileOutputStream throws an IOException, which the catch below handles.
                target.getParentFile().mkdirs();
                save(url, temp, listener);
                // A failed rename is turned into an IOException so that it takes the same cleanup
                // and toast path as a network error.
                if (!temp.renameTo(target)) {
                    throw new IOException("rename failed: " + target);
                }
                listener.onFinish();
            } catch (IOException e) {
                // Removes the partial temp file so that the next attempt starts from scratch.
                temp.delete();
                LogUtil.e(TAG, "download " + url + ": " + e.getMessage());
                ToastUtils.showShort("下载失败");
            }
        }, TAG).start();
    }

    private void save(String url, File file, OnDownLoadListener listener) throws IOException {
        // Try-with-resources closes the response, and with it the connection, on both success and
        // error.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is failure. The status code goes into the message
            // that is logged below.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp reports -1 when the length is unknown, which the progress formula below
            // treats as 0.
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Whole percent. Example: total 20000 and done 8192 gives 819200 / 20000 = 40.
                    // Done is a long, so done * 100 does not overflow for large files.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Reports only when the percent changes. A known length gives at most 101
                    // calls (0 to 100). An unknown length gives a single onProgress(0).
                    if (progress != last) {
                        last = progress;
                        listener.onProgress(progress);
                    }
                }
            }
        }
    }

    /**
     * Both methods are called on the download thread, not the main thread.
     */
    public interface OnDownLoadListener {
        void onProgress(int progress);

        void onFinish();
    }
}
