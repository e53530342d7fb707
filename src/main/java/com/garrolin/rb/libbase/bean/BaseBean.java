/*
 * Exposes only its code. Nothing in this class assigns it, so it stays 0 unless set from outside.
 */
package com.garrolin.rb.libbase.bean;

public class BaseBean {
    private int code;

    public int getCode() {
        return code;
    }
}
