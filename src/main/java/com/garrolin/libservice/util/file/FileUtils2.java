/*
 * Static helpers that take a path string and touch only that one file, plus, for getFile, its
 * missing parent folders.
 */
package com.garrolin.libservice.util.file;

import java.io.File;
import java.io.IOException;

/**
 * 缓存文件操作
 */
public class FileUtils2 {

    /** 返回路径对应的文件，不存在时连同上级目录一并创建 */
    public static File getFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            // A bare name such as "a.txt" has no parent, so no folder is made.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                // the caller's write then fails and is handled there
            }
        }
        return file;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a directory, a missing path or a failed delete.
        return file.isFile() && file.delete();
    }
}
