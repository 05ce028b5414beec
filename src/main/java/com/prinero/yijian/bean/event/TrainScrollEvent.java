package com.prinero.yijian.bean.event;

/**
 * No payload; receivers act on the event type alone.
 */
public class TrainScrollEvent {

    public TrainScrollEvent() {
    }


}
