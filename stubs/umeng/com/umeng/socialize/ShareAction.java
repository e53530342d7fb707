/* Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves and
 * whose QQ/WeChat share service can't be had here: sharing says so and shares nothing. */
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public void share() {
        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, "分享已取消", Toast.LENGTH_SHORT).show());
    }
}
