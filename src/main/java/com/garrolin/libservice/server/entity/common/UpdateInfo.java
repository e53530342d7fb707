/*
 * The update details inside UpdateResult. The two "1"-flag strings are turned into booleans by
 * forceShow and isReview, and the other fields are handed out as raw strings.
 */
package com.garrolin.libservice.server.entity.common;

import android.text.TextUtils;

/**
 * @Description 版本更新信息
 */
public class UpdateInfo {
    // 版本号
    private String version;
    // 安装包地址
    private String path;
    // 更新说明
    private String content;
    // 是否强制更新（"1"为强制）
    private String isForce;
    // 是否审核中（"1"为审核中）
    private String isReview;
    // 提示频率：1 每次，2 每小时，3 每天，4 每周，5 每月
    private String promptFrequency;

    /**
     * True only for exactly "1"; a null or missing value means the update is not forced.
     */
    public boolean forceShow() {
        return TextUtils.equals(isForce, "1");
    }

    /**
     * A null value, or any value other than "1", gives false.
     */
    public boolean isReview() {
        return TextUtils.equals(isReview, "1");
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returned as the raw code string. Nothing here parses it or checks that it is 1 to 5.
     */
    public String getPromptFrequency() {
        return promptFrequency;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setIsReview(String isReview) {
        this.isReview = isReview;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }
}
