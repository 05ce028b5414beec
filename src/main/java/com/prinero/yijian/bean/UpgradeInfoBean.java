/*
 * Read-only version string; nothing in this class assigns it.
 */
package com.prinero.yijian.bean;

/**
 * 版本更新信息
 */
public class UpgradeInfoBean {
    private String version;

    public String getVersion() {
        return version;
    }
}
