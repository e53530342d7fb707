/*
 * Five page-turn modes; reordering them changes every constant's ordinal.
 */
package com.garrolin.appread.server.entity.reading;

/**
 * 翻页模式，顺序与阅读设置里的模式按钮一致
 */
public enum PageMode {
    NONE, COVER, SCROLL, SIMULATION, VERTICAL
}
