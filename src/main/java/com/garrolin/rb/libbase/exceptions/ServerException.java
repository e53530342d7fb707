/*
 * Adds no state or logic. The code and message go unchanged to CodedException.
 */
package com.garrolin.rb.libbase.exceptions;

import com.garrolin.libbase.error.CodedException;

/**
 * 带错误码的服务异常，错误码见 {@link com.garrolin.rb.libbase.server.ServerError}
 */
public class ServerException extends CodedException {

    public ServerException(int code, String msg) {
        super(code, msg);
    }
}
