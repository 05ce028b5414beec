package com.prinero.yijian.mvp.ui.video.dialog;

/**
 * 投屏设备条与设备列表的回调
 */
public interface IMvListListenter {
    /**
     * 选中第 position 个投屏设备
     */
    void click(String title, int position);

    /**
     * 退出投屏
     */
    void stop();

    /**
     * 切换设备：显示投屏设备列表
     */
    void showDevicesList();
}
