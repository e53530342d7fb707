/* Stand-in for Umeng push's PushAgent (com.umeng.message), which no registry serves and whose
 * service can't be had here: alias calls report failure. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        fail(callBack);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        fail(callBack);
    }

    private void fail(UTrack.ICallBack callBack) {
        if (callBack != null) {
            mHandler.post(() -> callBack.onMessage(false, "push service unavailable"));
        }
    }
}
