/*
 * Keeps the Oss configuration in Hawk under CONFIG_KEY, so it outlasts a restart until it is
 * replaced. fetchOss requests it through the Retrofit OssApi and hands the result to saveConfig,
 * while getConfig and getImageHost read it back. Folder names are fixed strings, and the image
 * host falls back to a built-in address when nothing usable is stored.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libbase.rx.RxUtil;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.api.OssApi;
import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.functions.Consumer;

public class OssConfigManager {

    public static final String CONFIG_KEY = "tagHawkConfig";

    private volatile static OssConfigManager instance;

    public static OssConfigManager getInstance() {
        if (instance == null) {
            synchronized (OssConfigManager.class) {
                if (instance == null) {
                    instance = new OssConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 配置
     */
    public OssConfig getConfig() {
        // Null until a config has been saved.
        return Hawk.get(CONFIG_KEY, null);
    }

    /**
     * 获取Oss参数
     */
    public void fetchOss() {
        // Built on ServerManager's shared Retrofit and composed with RxUtil.ioToMain; a failed
        // request is ignored, so any config saved before stays in Hawk.
        ServerManager.get().getRetrofit()
                .create(OssApi.class)
                .getOss()
                .compose(RxUtil.ioToMain())
                .subscribe(new Consumer<OssConfig>() {
                    @Override
                    public void accept(OssConfig config) throws Throwable {
                        saveConfig(config);
                    }
                }, e -> {

                });
    }

    /**
     * 保存配置
     */
    public void saveConfig(OssConfig config) {
        // Overwrites whatever was stored under CONFIG_KEY.
        Hawk.put(CONFIG_KEY, config);
    }

    /**
     * 文件路径
     */
    public String getFileFolder() {
        return "files/";
    }

    /**
     * 群组图片路径
     */
    public String getGroupFolder() {
        return "groups/";
    }

    /**
     * 图片域名
     */
    public String getImageHost() {
        // 上传地址由服务端下发的配置给出，图片域名随之
        OssConfig config = getConfig();
        // The stored host is used only when non-empty, so a config with an empty host also gets
        // the built-in address.
        return config != null && !TextUtils.isEmpty(config.getImageHost()) ? config.getImageHost() : "https://img.reader.example/";
    }
}
