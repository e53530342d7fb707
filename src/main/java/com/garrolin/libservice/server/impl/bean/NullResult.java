package com.garrolin.libservice.server.impl.bean;

/**
 * 无数据的返回
 */
public class NullResult {
}
