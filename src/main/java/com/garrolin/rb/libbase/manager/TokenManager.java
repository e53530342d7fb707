/*
 * Singleton that keeps the login token in Hawk under the key userToken. A stored non-empty token
 * counts as logged in, and goLogin opens the /user/rblogin route through ARouter.
 */
package com.garrolin.rb.libbase.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;

public class TokenManager {

    public static final String USER_TOKEN = "userToken";
    private static volatile TokenManager sInstance;
    public static TokenManager getInstance() {
        if (sInstance == null) {
            synchronized (TokenManager.class) {
                if (sInstance == null) {
                    sInstance = new TokenManager();
                }
            }
        }
        return sInstance;
    }

    public String getToken(){
        return Hawk.get(USER_TOKEN, "");
    }
    public void setToken(String tokenInfo){
        Hawk.put(USER_TOKEN,tokenInfo);
    }

    public void clearToken(){
        // Clearing stores an empty string rather than deleting the key, and isLogin treats this as
        // logged out, the same as a missing token.
        Hawk.put(USER_TOKEN,"");
    }

    public boolean isLogin(){
       return !TextUtils.isEmpty(getToken());
    }

    public void  goLogin(){
        ARouter.getInstance().build("/user/rblogin").navigation();
    }


}
