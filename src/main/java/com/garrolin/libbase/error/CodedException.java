/*
 * A checked exception that carries an integer code alongside its message, read back through
 * getCode.
 */
package com.garrolin.libbase.error;

public class CodedException extends Exception {
    private final int code;

    public CodedException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
