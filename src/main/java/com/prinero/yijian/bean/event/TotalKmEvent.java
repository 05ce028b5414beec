/*
 * Carries one public type string, set at construction and writable afterwards.
 */
package com.prinero.yijian.bean.event;

public class TotalKmEvent {
    public String type;

    public TotalKmEvent(String type) {
        this.type = type;
    }
}
