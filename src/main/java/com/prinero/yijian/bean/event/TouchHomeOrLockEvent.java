package com.prinero.yijian.bean.event;

/**
 * Carries nothing; the event's class is its whole meaning.
 */
public class TouchHomeOrLockEvent {

    public TouchHomeOrLockEvent(){
    }

}
