/*
 * String constants for a book's status: still serialising or finished.
 */
package com.dalratix.rdxs.read.constant;

public class AboutChapterStatus {
    /**
     * 连载中
     */
    public static final String SERIALIZE = "SERIALIZE";

    /**
     * 完结
     */
    public static final String END ="END";
}
