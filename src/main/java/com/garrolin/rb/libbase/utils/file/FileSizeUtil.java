/*
 * Measures file and directory sizes in bytes and converts or formats sizes across B, KB, MB and GB
 * in steps of 1024. getFileSize(String) sends directories to the recursive getDirSize and plain
 * files to getFileSize(File), and every size is returned as an int capped at Integer.MAX_VALUE.
 * The SizeType constants are ordered 0 to 3, so the difference between two of them is the number
 * of 1024 steps convertFileSize applies.
 */
package com.garrolin.rb.libbase.utils.file;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * @名称：FileSizeUtil
 * @描述：文件大小工具类
 */

public class FileSizeUtil {
    /**
     * Source-only marker for the int unit parameters; the values must stay consecutive because
     * conversion counts steps by subtracting them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {
        int SIZE_BYTE = 0;
        int SIZE_KB = 1;
        int SIZE_MB = 2;
        int SIZE_GB = 3;
    }

    /**
     * @描述：根据路径获取文件/文件夹大小，默认单位为bytes
     */
    public static int getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            //如果是文件夹，则返回文件夹的总大小
            return getDirSize(file);
        } else {
            //如果是文件，则返回文件的大小
            return getFileSize(file);
        }
    }

    public static int getFileSize(File file) {
        // length() is a long, capped at Integer.MAX_VALUE to fit an int.
        return (int) Math.min(file.length(), Integer.MAX_VALUE);
    }

    /**
     * @描述：根据路径获取文件夹中内容的总大小
     */
    public static int getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }

        long size = 0;
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which counts
        // as size 0.
        if (children == null) {
            return 0;
        }

        for (File f : children) {
            // Sums into a long so the total can pass int range before the final cap; each
            // subdirectory's own total is already capped by its recursive call.
            size += f.isDirectory() ? getDirSize(f) : getFileSize(f);
        }
        return (int) Math.min(size, Integer.MAX_VALUE);
    }

    public static float convertFileSize(float size, @FileSizeUtil.SizeType int sizeType) {
        return convertFileSize(size, SizeType.SIZE_BYTE, sizeType);
    }

    /**
     * @param size         文件的大小
     * @param oriSizeType  文件当前的单位
     * @param destSizeType 想要转换成的单位
     * @描述：文件大小单位转换
     */
    public static float convertFileSize(float size, @FileSizeUtil.SizeType int oriSizeType, @FileSizeUtil.SizeType int destSizeType) {
        // Example: 3 in MB to KB gives interval 1 - 2 = -1, so one multiply yields 3072.
        int interval = destSizeType - oriSizeType;
        if (interval > 0) {
            //转换为更大的单位
            for (int i = 0; i < interval; i++) {
                size /= 1024;
            }
        } else if (interval < 0) {
            //转换为更小的单位
            for (int i = 0; i < Math.abs(interval); i++) {
                size *= 1024;
            }
        }
        return size;
    }

    public static String formatFileSize(float size) {
        return formatFileSize(size, SizeType.SIZE_BYTE);
    }

    /**
     * @描述：自动转换合适的大小单位并输出
     */
    public static String formatFileSize(float size, @FileSizeUtil.SizeType int oriSizeType) {
        size = convertFileSize(size, oriSizeType, SizeType.SIZE_BYTE);
        // Example: 1536 bytes is not under 1024 but is under 1048576, so it prints "1.50KB", with
        // the decimal mark of the default locale.
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", size / (1024 * 1024 * 1024));
        }
    }
}
