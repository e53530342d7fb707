/*
 * Gives pixel sizes for layout: column widths that leave 16dp gutters, and the status and
 * navigation bar heights read from the platform's dimen resources through the application context.
 */
package com.garrolin.libservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.libbase.base.application.BaseApplication;

import java.lang.reflect.Method;

public class DisplayUtils {
    public static int itemWidth(int count) {
        int space = SizeUtils.dp2px(16);
        // Counts count + 1 gutters, both outer edges and between columns; e.g. 1080 px wide at 3x
        // density with count 3: (1080 − 4×48) / 3 = 296. A count of 0 throws ArithmeticException.
        return (ScreenUtils.getScreenWidth() - space * (count + 1)) / count;
    }

    public static int gridItemWidth() {
        // Fixed to three columns with four 16dp gutters, the same layout as itemWidth(3).
        return (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16 + 16 + 16 + 16) ) / 3;
    }

    public static int getNavigationBarHeightIfShown(Activity activity) {
        // Both ImmersionBar's check for this activity and hasNavigationBar inside
        // getNavigationBarHeight must be true.
        return ImmersionBar.hasNavigationBar(activity) ? getNavigationBarHeight() : 0;
    }

    public static int getNavigationBarHeight() {
        Context context = BaseApplication.getContext();
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 && hasNavigationBar() ? rs.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        Context context = BaseApplication.getContext();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is not found the id is 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean hasNavigationBar() {
        Context context = BaseApplication.getContext();
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The property qemu.hw.mainkeys overrides the resource: "1" means hardware keys and so
            // no bar, "0" forces a bar. SystemProperties is not public API, hence the reflection.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            // 无法读取系统属性时沿用资源配置的结果
        }
        return hasNav;
    }
}
