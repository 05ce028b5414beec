/*
 * Single no-argument callback. Its method name starts with an upper-case O.
 */
package com.prinero.yijian.callback;

/**
 * 页面中的Fragment被切换选中
 */
public interface OnFragmentSelectedListener {

    void OnFragmentSelected();
}
