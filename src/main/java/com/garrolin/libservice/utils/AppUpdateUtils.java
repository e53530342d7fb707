/*
 * Helpers for in-app updating: read the installed version name, compare two dotted version
 * strings, launch the system installer for a downloaded APK, and open the setting that lets this
 * app install unknown sources. The methods are independent static calls with no shared state.
 */
package com.garrolin.libservice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libbase.storage.FileUtil;

import java.io.File;
import java.util.List;

/**
 * APP更新相关工具类
 */
public class AppUpdateUtils {

    /**
     * 获取本地软件版本号
     */
    public static String getVersionName(Context context) {
        // On any failure the fixed fallback text is returned instead of a version name; it is not
        // numeric, so compareVersion throws on it unless both sides are equal.
        String version;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "找不到版本号";
        }
        return version;
    }

    /**
     *    两个版本号比较
     *
     *    @param v1 版本号1
     *    @param v2 版本号2
     *    return 1：v1大于 v2，-1：v1小于v2，0：v1等于v2
     */
    public static int compareVersion(String v1, String v2) {
        // Equal strings return early without parsing. Segments are compared as integers, so "1.10"
        // beats "1.9"; a non-numeric segment throws NumberFormatException.
        if (v1.equals(v2)) {
            return 0;
        }
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        int idx = 0;
        int minLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        while (idx < minLength
                && (diff = Integer.parseInt(version1Array[idx]) - Integer.parseInt(version2Array[idx])) == 0) {
            ++idx;
        }
        if (diff == 0) {
            // 若v1长度大于v2,则比较v1剩余位是否大于0
            for (int i = idx; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            // 若v2长度大于v1,则比较v2剩余位是否大于0
            for (int i = idx; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }

    public static void installApk(Context context, @NonNull String path) {
        // 1.获取一个意图，并指定意图动作为安装程序
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 2.指定意图数据类型为安装APK
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileUtil.getFileUriFromPath(path), "application/vnd.android.package-archive");
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo:resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, FileUtil.getFileUriFromPath(path), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }else {
                // Older releases accept a plain file URI.
                intent.setDataAndType(Uri.fromFile(file),  "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // 验证是否能处理该意图
            if (context.getPackageManager().
                    queryIntentActivities(intent, 0).size() > 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置NEW_TASK才能在非Activity的Context中启动安装界面
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            // Any throwable along the way ends in this toast; when no activity can handle the
            // intent, the method returns without starting anything or showing it.
            ToastUtils.showLong("安装更新失败，可前往应用市场更新");
        }
    }

    /**
     * 跳转到授权页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourceSettings(Activity activity, int code) {
        // The package URI opens the setting for this app only; the result comes back to the
        // activity's onActivityResult with the given request code.
        Uri packageURI = Uri.parse("package:"+activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, code);
    }
}
