/*
 * Mutable static reader theme state: light mode, text colour and font sizes, shared by every class
 * that reads or sets it.
 */
package com.dalratix.rdxs.read.constant;

import com.dalratix.rdxs.R;

/**
 * 阅读主题
 */
public class ConstantPageInfo {
    public static int lightType = 1; // 白天1、夜间2、bd3、护眼4、自定义5
    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    public static int textColor = R.color.black;
    public static float textSize = 20f;
    public static float tipTextSize = 13f;
    public static float processTextSize = 13f;
    public static float timeTextSize = 13f;
}
