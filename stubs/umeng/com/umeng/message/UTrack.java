/* Stand-in for Umeng push's UTrack (com.umeng.message, not served by any registry). */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
