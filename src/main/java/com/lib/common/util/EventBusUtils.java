/*
 * Posts to the default EventBus. Events is a general event: cmd tells events apart and data is an
 * optional payload. The no-argument form leaves cmd 0 and data null.
 */
package com.lib.common.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 通用事件：cmd 区分事件，data 携带数据
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static class Events<T> {
        public int cmd;
        public T data;

        public Events() {
        }

        public Events(int cmd) {
            this.cmd = cmd;
        }

        public Events(T data, int cmd) {
            this.data = data;
            this.cmd = cmd;
        }
    }
}
