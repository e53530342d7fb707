/*
 * Lazily created singleton that saves and reads a search-history string through SPUtil under the
 * key searchhistory. It also creates a Gson instance for each YbTokenService.
 */
package com.garrolin.rb.libbase.http.token;

import com.google.gson.Gson;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.utils.SPUtil;
import com.garrolin.rb.libbase.utils.StringUtils;

/**
 *
 * Token 操作
 */

public class YbTokenService {

    private static volatile YbTokenService sInstance;
    private Gson gson;
    public static YbTokenService getInstance() {
        // Double-checked locking on the volatile field lets only the first caller create the
        // shared instance.
        if (sInstance == null) {
            synchronized (YbTokenService.class) {
                if (sInstance == null) {
                    sInstance = new YbTokenService();
                }
            }
        }
        return sInstance;
    }
    public YbTokenService(){
        gson = new Gson();
    }
    public void saveStringToken(String tokenStr){
    }

    public void saveSerchHistory(String springs){
        // SPUtil.put is given the static BaseApplication.context, so this works without an
        // Activity.
        SPUtil.put(BaseApplication.context,"searchhistory",springs);
    }

    public String getSerchHistory(){
        String springs = (String) SPUtil.get(BaseApplication.context,"searchhistory","");
        // When nothing was saved, or the saved text is empty, this returns null rather than an
        // empty string, so callers must handle null.
        if(StringUtils.isNotEmpty(springs)){
            return springs;
        }
        else {
            return null;
        }
    }
}
