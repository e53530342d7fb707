/* Stand-in for GDT's DownloadConfirmCallBack (ad SDK that can't be had here). */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
