/*
 * The code is fixed at construction. The one-argument constructor leaves data null, and no setter
 * changes it later.
 */
package com.garrolin.rb.libbase.eventbus;

/**
 * 事件总线上的事件：事件码与数据
 */
public class Event<T> {
    private final int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
