package com.prinero.yijian.util;

/**
 * 运动页面是否已打开
 */
public class RunStartValueConfig {

    //蓝牙跑步机的跑步页面是否已打开
    public static boolean isStart_FreeRunActivity = false;
}
