/*
 * Holds a single path, with no setter or constructor, so only reflective deserialization fills it.
 */
package com.garrolin.libservice.server.entity.common;

/**
 * H5 页面要求打开的地址
 */
public class JumpUrl {
    private String path;

    public String getPath() {
        return path;
    }
}
