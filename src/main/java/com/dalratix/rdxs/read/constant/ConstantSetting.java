/*
 * Reader setting constants: five light-type codes matching the values listed for
 * ConstantPageInfo.lightType, how often ads appear by chapter count, and font size values.
 */
package com.dalratix.rdxs.read.constant;

/**
 * 阅读器设置
 */
public class ConstantSetting {
    public static final int LIGHTTYPE_1 = 1;
    public static final int LIGHTTYPE_2 = 2;
    public static final int LIGHTTYPE_3 = 3;
    public static final int LIGHTTYPE_4 = 4;
    public static final int LIGHTTYPE_5 = 5;
    public static final int adShowChapterCounts = 10; // 章节阅读后多少章节显示一次广告

    public static final int first_WaitTime = 500;//初始化页面空白
    public static final int MAX_FRONT = 13;
    /**
     * The only non-final field here, so it can change at runtime, unlike MAX_FRONT.
     */
    public static int frontSize = 12;
}
