/*
 * Defines two int status codes: normal as 1 and recycle as -1.
 */
package com.garrolin.rb.libbase.utils;

public class AppStatus {

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_RECYCLE = -1;

}
