package com.garrolin.rb.libbase.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.libbase.http.token.YbTokenService;

public class ClearTokenUtils {
     static YbTokenService ybTokenService;
    //token判断
    public static int cleanToken(Context context , String errCode , String errMsg){
        // A null errCode throws here. For "199", the saved token is cleared only when the service
        // already exists; otherwise the service is just created.
        switch (errCode){
            case "199":
                ToastUtils.showShort(errMsg);
                if (ybTokenService!=null){
                    ybTokenService.saveStringToken("");

                }else {
                    ybTokenService = new YbTokenService();
                }
                return 4;
            case "402":
                ToastUtils.showShort(errMsg);
                return 3;
            default:
                return 1;
        }
    }
}
