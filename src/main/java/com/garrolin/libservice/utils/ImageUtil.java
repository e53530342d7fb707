/*
 * Checks the picked image paths in order and stops at the first one that fails, after showing its
 * toast. An empty list passes.
 */
package com.garrolin.libservice.utils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 选图后的检查：图片读不到、超过 20MB，或不允许动图时选了 GIF，都会提示并返回 true（不再继续）
 */
public class ImageUtil {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, and a file of exactly that size still passes.
     */
    private static final long MAX_SIZE = 20 * 1024 * 1024;

    public static boolean judgeImages(List<String> paths, boolean allowGif) {
        for (String path : paths) {
            File file = new File(path);
            if (!file.canRead()) {
                ToastUtils.showShort("图片读取失败，请重新选择");
                return true;
            }
            // The whole path is lower-cased, so ".GIF" is caught too.
            if (!allowGif && path.toLowerCase().endsWith(".gif")) {
                ToastUtils.showShort("暂不支持动图");
                return true;
            }
            if (file.length() > MAX_SIZE) {
                ToastUtils.showShort("图片不能超过20M");
                return true;
            }
        }
        return false;
    }
}
