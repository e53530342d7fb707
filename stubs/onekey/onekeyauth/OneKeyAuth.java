/* Stand-in for the carrier one-key phone-number sign-in SDK that the fast login screen opens (no
 * registry serves one, and the carrier's sign-in service can't be had here): the auth page
 * answers cancelled. */
package onekeyauth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class OneKeyAuth {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_CANCEL = 1011;

    private OneKeyAuth() {
    }

    public static void openAuthPage(Activity activity, AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_CANCEL, null));
    }

    public interface AuthListener {
        /** code {@link #CODE_SUCCESS} brings the token the app server verifies. */
        void onResult(int code, String token);
    }
}
