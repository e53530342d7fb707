package com.garrolin.rb.libbase.utils.logger;

/**
 * Title:LogDBAdapter<p>
 * <p>
 * Description:日志数据库管理类<p>
 */
public interface LogDbAdapter {
    /**
     * 添加日志到数据库中
     *
     * @param level
     * @param tag
     * @param msg
     */
    void add(int level, String tag, String msg);

    /**
     * 读取日志
     *
     * @throws Throwable
     */
    String getFile() throws Throwable;

    /**
     * 删除所有日志
     */
    void deleteAll();

    /**
     * 删除日志文件
     */
    void deleteFile();
}
