/*
 * Serializable display item whose icon, name and unit are int resource ids fixed at construction,
 * plus a checked flag that can be toggled.
 */
package com.prinero.yijian.bean.home;

import java.io.Serializable;

/**
 * 运动页可切换显示的数据项
 */
public class RunDialogItemBean implements Serializable {
    /**
     * Holds a resource id as an int, like des and unit, not a loaded drawable.
     */
    private int icon;
    private int des; // 名称的字符串资源
    private int unit; // 单位的字符串资源
    private boolean checked;

    public RunDialogItemBean(int icon, int des, int unit, boolean checked) {
        this.icon = icon;
        this.des = des;
        this.unit = unit;
        this.checked = checked;
    }

    public int getIcon() {
        return icon;
    }

    public int getDes() {
        return des;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only mutable field; the three resource ids never change after construction.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
