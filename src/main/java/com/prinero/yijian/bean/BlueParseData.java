/*
 * Holds the values parsed from a Bluetooth low energy advertisement: the flags byte, service
 * UUIDs, local name and manufacturer value. The fields are public with no accessors, and toString
 * prints each one.
 */
package com.prinero.yijian.bean;

import java.util.List;
import java.util.UUID;

/**
 * 描述：低功耗蓝牙广播解析返回的结果
 */
public class BlueParseData {
    public byte flags;//蓝牙支持情况
    public List<UUID> uuids;
    public String localName;
    public short  manufacturer;

    @Override
    public String toString() {
        return "BlueParseData{" +
                "flags=" + flags +
                ", uuids=" + uuids +
                ", localName='" + localName + '\'' +
                ", manufacturer=" + manufacturer +
                '}';
    }
}
