/*
 * A single image address of a post, filled only by deserialization.
 */
package com.garrolin.libservice.server.entity.community;

/**
 * 帖子图片
 */
public class BlogUrl {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
