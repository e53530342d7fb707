/*
 * Decides whether the current user may go ahead with an action. checkAccess runs three checks in
 * order: logged in, reader level of at least 2, and a bound phone. Not being logged in opens fast
 * login; failing either of the other checks shows a CuteOptionDialog whose confirm button opens a
 * web page or the bind-phone screen. A false result means the user has already been sent to the
 * next step.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.ui.dialog.CuteOptionDialog;

public class UserAccessChecker {

    private volatile static UserAccessChecker instance;

    public static UserAccessChecker getInstance() {
        if (instance == null) {
            synchronized (UserAccessChecker.class) {
                if (instance == null) {
                    instance = new UserAccessChecker();
                }
            }
        }
        return instance;
    }

    private UserAccessChecker() {

    }

    /**
     * Checks stop at the first failure, so a logged-out user never sees the level or phone dialogs
     * and at most one prompt appears per call.
     */
    public boolean checkAccess(Context context) {
        if (!UserPrefs.getInstance().isLogin()) { // 没有登录
            FastLoginHelper.getInstance().navigateFastLogin();
            return false;
        }
        if (!UserInfoManager.getInstance().isReader()) { // 等级未达到Lv2
            DialogHelper.showDialog(context, new CuteOptionDialog(context, "等级达到Lv2",
                    "使用\"热读小说\"，获得更多经验", "我知道了", "经验值说明", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The url given to the web route is a relative path, passed as it is.
                    ARouter.getInstance()
                            .build("/service/web")
                            .withString("url", "/experience")
                            .navigation();
                }
            }));
            return false;
        }
        // Reads the stored ThirdInfo through UserInfoManager.hasPhone, so a missing ThirdInfo
        // counts as no phone.
        if (!UserInfoManager.getInstance().hasPhone()) { // 没有绑定手机号
            DialogHelper.showDialog(context, new CuteOptionDialog(context, "绑定手机号",
                    "根据《网络安全法》社区发言规定", "我知道了", "绑定手机", new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/service/bind_phone").navigation();
                }
            }));
            return false;
        }
        return true;
    }
}
