/*
 * Creates and hands out the IWXAPI and Tencent SDK clients, each built on first request from the
 * application context and then reused. initWxApi replaces the cached IWXAPI with one built from an
 * activity, so later getWxApi calls return that one.
 */
package com.garrolin.libservice.helper.manager;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.garrolin.libbase.base.application.BaseApplication;

public class ThirdPartySdkManager {

    public static final String TAG = "y0";

    private IWXAPI wxApi;
    private Tencent tencent;


    private volatile static ThirdPartySdkManager instance;

    public static ThirdPartySdkManager getInstance() {
        if (instance == null) {
            synchronized (ThirdPartySdkManager.class) {
                if (instance == null) {
                    instance = new ThirdPartySdkManager();
                }
            }
        }
        return instance;
    }

    private ThirdPartySdkManager() {

    }

    public IWXAPI getWxApi() {
        if (this.wxApi == null) {
            // Built once from the application context and registered right away, so every caller
            // receives an api that is already registered.
            this.wxApi  = WXAPIFactory.createWXAPI(BaseApplication.getContext(), "YOUR_WECHAT_APP_ID", true);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return this.wxApi;
    }

    public void initWxApi(Activity activity) {
        // Overwrites any cached api without checking, creating and registering a new one tied to
        // the given activity.
        this.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public Tencent getTencent() {
        // Created on the first call; later calls return the same client.
        if (this.tencent == null) {
            String APP_ID = "YOUR_QQ_APP_ID";
            this.tencent = Tencent.createInstance(APP_ID, BaseApplication.getContext());
        }
        return this.tencent;
    }
}
