/*
 * Holds the common request parameters in one shared instance; getParams returns the live map, so a
 * put made anywhere is seen by every later caller.
 */
package com.garrolin.libservice.server.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求都带上的公共参数
 */
public class ServerParams {
    private static final ServerParams INSTANCE = new ServerParams();
    private final Map<String, String> params = new HashMap<>();

    public static ServerParams get() {
        return INSTANCE;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
