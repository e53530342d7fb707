/*
 * Wraps the UpdateInfo returned by a version check.
 */
package com.garrolin.libservice.server.entity.common.result;

import com.garrolin.libservice.server.entity.common.UpdateInfo;

/**
 * @Description 版本检查结果
 */
public class UpdateResult {
    private UpdateInfo appUpdate;

    /**
     * May be null; nothing here supplies a default.
     */
    public UpdateInfo getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(UpdateInfo appUpdate) {
        this.appUpdate = appUpdate;
    }
}
