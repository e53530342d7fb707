package com.garrolin.libservice.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片加载引擎（选图由系统相册完成，缩略图不经过这里）
 */
public class Glide4Engine implements ImageEngine {
}
