/*
 * Request body that switches auto-purchase for one resource, with switch type, resource id and the
 * open flag all passed as strings and fixed at construction.
 */
package com.garrolin.appread.server.request;

/**
 * 自动订阅开关
 */
public class NovelAutoRequest {
    private String switchType;
    private String resourceId;
    private String isOpen;

    public NovelAutoRequest(String switchType, String resourceId, String isOpen) {
        this.switchType = switchType;
        this.resourceId = resourceId;
        this.isOpen = isOpen;
    }

    public String getSwitchType() {
        return switchType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
