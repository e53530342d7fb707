/*
 * Turns download callbacks into toasts and, on completion, hands the dialog's stored list and
 * position back to the activity to play voice.
 */
package com.garrolin.appread.ui.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.helper.manager.DownloadManager;

class DownloadProgressListener implements DownloadManager.OnDownLoadListener {
  final ReadingDownloadDialogListener dialogListener;

  DownloadProgressListener(ReadingDownloadDialogListener dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override
  public void onFinish() {
    dialogListener.activity.downloadVoiceAndPlay(dialogListener.list, dialogListener.position);
  }

  @Override
  public void onProgress(int percent) {
    // Values of 99 and up both read 100, and a toast appears only when the text differs from the
    // last one the activity saved.
    String str = "下载基础包：" + (percent >= 99 ? 100 : percent) + "%";
    if (!TextUtils.equals(str, dialogListener.activity.downloadProgressText)) {
      dialogListener.activity.downloadProgressText = str;
      ToastUtils.showShort(str);
    }
  }
}
