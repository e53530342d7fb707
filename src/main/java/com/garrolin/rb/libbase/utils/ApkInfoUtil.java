/*
 * Reads app and device identifiers and compares dotted version strings. appGetVersion and getIMEI
 * turn failures into fallback text or null instead of throwing. compareVersion throws on any
 * segment that is not an integer.
 */
package com.garrolin.rb.libbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class ApkInfoUtil {


    /**
     * 获取程序的版本号
     */
    public static String appGetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as the package lookup failing, returns this fixed text instead of a
        // version name.
        return "找不到版本号";
    }

    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        TelephonyManager imeiManager=(TelephonyManager)context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getImei needs API level 26 and the phone-state permission; otherwise null is returned.
        String imei=null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei=getImeiChecked(imeiManager);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return imei;
    }

    @SuppressLint({"MissingPermission", "NewApi", "HardwareIds"})
    private static String getImeiChecked(TelephonyManager imeiManager) {
        return imeiManager.getImei();
    }
    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }
    //==========比较版本大小
    public static int compareVersion(String version1 , String version2 ){
        // Equal strings return 0 before any parsing, so identical non-numeric versions do not
        // throw.
        if(version1.equals(version2)){
            return 0;
        }
        String[] version1Arr = version1.split("\\.");
        String[] version2Arr = version2.split("\\.");
        int index = 0;
        //获取最小长度值
        int minLen = Math.min(version1Arr.length,version2Arr.length);
        int diff = 0;
        //循环判断每位的大小
        while(index < minLen
                && (diff = Integer.parseInt(version1Arr[index])-Integer.parseInt(version2Arr[index]))==0){
            index++;
        }
        if(diff ==0){
            //如果位数不一致，比较多余位数
            for(int i=index;i<version1Arr.length;i++){
                if(Integer.parseInt(version1Arr[i])>0){
                    return 1;
                }
            }
            for(int i=index;i<version2Arr.length;i++){
                if(Integer.parseInt(version2Arr[i])>0){
                    return -1;
                }
            }
            return 0;
        }else{
            return diff>0?1:-1;
        }
    }
}
