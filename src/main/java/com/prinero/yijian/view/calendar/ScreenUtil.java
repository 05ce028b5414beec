package com.prinero.yijian.view.calendar;

/**
 * 日历和刻度尺页面用的屏幕尺寸，与 com.prinero.yijian.util.ScreenUtil 相同
 */
public class ScreenUtil extends com.prinero.yijian.util.ScreenUtil {
}
