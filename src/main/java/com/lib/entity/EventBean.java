/*
 * Immutable event holding an int code that tells events apart and a payload, both set only in the
 * constructor.
 */
package com.lib.entity;

/**
 * EventBus 事件：code 区分事件，obj 携带数据
 */
public class EventBean<T> {
    private int code;
    private T obj;

    public EventBean(int code, T obj) {
        this.code = code;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public T getObj() {
        return obj;
    }
}
