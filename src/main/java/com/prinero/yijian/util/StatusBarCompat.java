package com.prinero.yijian.util;

/**
 * 状态栏：与基础库的 com.lib.baseui.util.StatusBarCompat 相同（全屏等静态方法继承自它）
 */
public class StatusBarCompat extends com.lib.baseui.util.StatusBarCompat {
}
