/*
 * Checks whether the user may post in the community. canPublish tests login first, then posting
 * level, then a bound phone number, and stops at the first test that fails. Each failure has a
 * side effect instead of throwing: either the login screen opens, or a centered dialog appears
 * whose confirm button routes elsewhere. It then returns false, so callers should only go on when
 * it returns true.
 */
package com.dalratix.rdxs.community.manager;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.community.component.dialog.CuteOptionDialog;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.dalratix.rdxs.util.manager.UserManager;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.manager.TokenManager;

public class PublishManager {

    private static volatile PublishManager instance;

    public static PublishManager getInstance() {
        if (instance == null) {
            synchronized (PublishManager.class) {
                if (instance == null) {
                    instance = new PublishManager();
                }
            }
        }
        return instance;
    }

    private PublishManager() {

    }

    /**
     * 检查是否可以发布
     *
     * @param context
     * @return true can
     */
    public boolean canPublish(Context context) {
        // When the user is not logged in, it sends them to login and skips the level and phone
        // checks.
        if (!TokenManager.getInstance().isLogin()) {
            TokenManager.getInstance().goLogin();
            return false;
        }
        // Posting is gated on level. The dialog's confirm button opens the experience explanation
        // page inside the web container, and cancel does nothing extra.
        if (!UserManager.getInstance().canPost()) {
            CuteOptionDialog cuteOptionDialog = new CuteOptionDialog(context, "等级达到Lv2", "使用\"热读小说\"，获得更多经验",
                    "我知道了", "经验值说明", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "Me")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", "experience")
                            .navigation();
                }

                @Override
                public void onCancel() {

                }
            });
            DialogHelper.showCenter(context, cuteOptionDialog);
            return false;
        }
        // Reached only after the login and level checks pass. The confirm button routes to the
        // phone update screen.
        if (!UserManager.getInstance().hasPhone()) {
            CuteOptionDialog cuteOptionDialog = new CuteOptionDialog(context, "绑定手机号",
                    "根据《网络安全法》社区发言规定",
                    "我知道了", "绑定手机",
                    new BaseCenterDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/user/updataphone").navigation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            DialogHelper.showCenter(context, cuteOptionDialog);
            return false;
        }
        return true;
    }
}
