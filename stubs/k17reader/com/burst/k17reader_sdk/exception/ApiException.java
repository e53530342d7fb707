/* Stand-in for the 17K reader SDK's ApiException (proprietary SDK no registry serves). */
package com.burst.k17reader_sdk.exception;

public class ApiException extends Exception {
    private final int mCode;

    public ApiException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
