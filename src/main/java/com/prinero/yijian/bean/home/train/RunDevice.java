/*
 * Read-only home-page device entry. icon is an int, while name is text.
 */
package com.prinero.yijian.bean.home.train;

/**
 * 首页设备入口
 */
public class RunDevice {
    private int id;
    private String name;
    private int icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
