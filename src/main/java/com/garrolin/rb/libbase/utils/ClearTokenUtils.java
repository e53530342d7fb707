package com.garrolin.rb.libbase.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.libbase.http.token.YbTokenService;

public class ClearTokenUtils {
     static YbTokenService ybTokenService;
    //token判断
    public static int cleanToken(Context context , String errCode , String errMsg){
        // A null errCode throws here. For "199", the service is created if needed and the saved
        // token is cleared.
        switch (errCode){
            case "199":
                ToastUtils.showShort(errMsg);
                if (ybTokenService==null){
                    ybTokenService = new YbTokenService();
                }
                ybTokenService.saveStringToken("");
                return 4;
            case "402":
                ToastUtils.showShort(errMsg);
                return 3;
            default:
                return 1;
        }
    }
}
