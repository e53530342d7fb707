/*
 * Process-wide singleton that stores an OssConfig through Hawk under one fixed key and hands out
 * fixed path prefixes for the image domain and for the community and avatar folders. The prefix
 * getters return constants and never read the stored config.
 */
package com.dalratix.rdxs.community.manager;

import com.dalratix.rdxs.community.server.entity.OssConfig;
import com.orhanobut.hawk.Hawk;

public class OssManager {

    public static final String TAG_HAWK_CONFIG = "tagHawkConfig";

    private static volatile OssManager instance;

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    private OssManager() {

    }

    /**
     * Returns null until a config has been stored under the key, so callers must check before use.
     */
    public OssConfig getOssConfig() {
        return Hawk.get(TAG_HAWK_CONFIG, null);
    }

    public void setOssConfig(OssConfig config) {
        Hawk.put(TAG_HAWK_CONFIG, config);
    }

    /**
     * 获取图片域名
     *
     * @return
     */
    public String getHeader() {
        return "https://img.cdn.example/";
    }

    /**
     * 获取社区文件夹
     *
     * @return
     */
    public String getCommunityDir() {
        return "groups/";
    }

    /**
     * 获取头像文件夹
     *
     * @return
     */
    public String getAvatarDir() {
        return "files/";
    }
}
