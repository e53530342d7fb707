/*
 * Responds to the reading screen's download prompt. Confirming starts a voice package download,
 * and a DownloadProgressListener reports its progress and completion using this listener's
 * activity, list and position.
 */
package com.garrolin.appread.ui.activity;

import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.ui.dialog.CommonDialog;

import java.util.List;

class ReadingDownloadDialogListener implements CommonDialog.OnCommonListener {
  /**
   * Stored unchanged and passed with list to downloadVoiceAndPlay once the download finishes.
   */
  final int position;

  final List list;

  final ReadingActivity activity;

  ReadingDownloadDialogListener(ReadingActivity activity, List list,
      int position) {
    this.activity = activity;
    this.list = list;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    DownloadManager.getInstance().downloadXtts("https://img.reader.example/voice/common.jet", new DownloadProgressListener(this));
  }

  @Override
  public void onCancel() {

  }
}
