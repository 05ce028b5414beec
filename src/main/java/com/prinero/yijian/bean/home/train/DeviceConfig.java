package com.prinero.yijian.bean.home.train;

/**
 * 首页展示的设备配置
 */
public class DeviceConfig {
}
