/*
 * Carries one public int, selectPager, set by the constructor and writable afterwards.
 */
package com.prinero.yijian.bean.event;

public class HomeSelectEvent {

    public HomeSelectEvent(int selectPager) {
        this.selectPager = selectPager;
    }

    public int selectPager;
}
