/* Stand-in for the GDT ad SDK's RewardVideoAD (com.qq.e), served only from the vendor and an ad
 * service that can't be had here: loading reports "no ad" through onError. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final int NO_AD = 5004;
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onError(new AdError(NO_AD, "no ad")));
    }

    public void showAD() {
    }
}
