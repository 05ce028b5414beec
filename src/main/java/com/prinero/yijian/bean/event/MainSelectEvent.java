/*
 * Carries one public int, selectPager, set by the constructor and writable afterwards.
 */
package com.prinero.yijian.bean.event;

public class MainSelectEvent {

    public MainSelectEvent(int selectPager) {
        this.selectPager = selectPager;
    }

    public int selectPager;
}
