/*
 * Reports a click as an integer event type plus an untyped payload.
 */
package com.prinero.yijian.widget.dialog;

/**
 * 点击事件监听 类型 和 参数
 */
public interface DialogDanmuListener {
    void onClick(int type, Object params);
}
