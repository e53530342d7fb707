/* Stand-in for the 17K reader SDK (com.burst.k17reader_sdk), a proprietary content SDK and service
 * that can't be had here: chapter content from that partner is never available, so every request
 * ends in the listener's onError. */
package com.burst.k17reader_sdk;

import android.os.Handler;
import android.os.Looper;

import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;

public class K17ContentProvider {
    private static final K17ContentProvider INSTANCE = new K17ContentProvider();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static K17ContentProvider getInstance() {
        return INSTANCE;
    }

    public void getChapterContent(String bookId, String chapterId, onRequestFinishedListener<BaseBean<ChapterContentDTO>> listener) {
        Throwable error = new ApiException(404, "chapter " + bookId + "/" + chapterId + " is not available");
        mHandler.post(() -> listener.onError(error));
    }
}
