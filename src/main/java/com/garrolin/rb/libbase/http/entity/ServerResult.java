/*
 * Has getters only, with no setters or constructor arguments, so its fields are filled from
 * outside this class.
 */
package com.garrolin.rb.libbase.http.entity;

/**
 * 服务端返回：code、msg 与数据
 */
public class ServerResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
