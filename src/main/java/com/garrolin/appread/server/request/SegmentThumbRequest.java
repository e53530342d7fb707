/*
 * Request body holding a string thumb type and a string resource id, both set once in the
 * constructor.
 */
package com.garrolin.appread.server.request;

/**
 * 段评点赞
 */
public class SegmentThumbRequest {
    private String thumbType;
    private String resourceId;

    public SegmentThumbRequest(String thumbType, String resourceId) {
        this.thumbType = thumbType;
        this.resourceId = resourceId;
    }

    public String getThumbType() {
        return thumbType;
    }

    public String getResourceId() {
        return resourceId;
    }
}
