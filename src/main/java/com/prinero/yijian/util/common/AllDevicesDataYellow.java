/*
 * Defines the catalogue of connectable fitness equipment as string ids of the form equip_N, plus a
 * builder that turns them into DeviceYellowBean display entries. Each entry pairs a connected and
 * a not-connected drawable with a localized name, a type tag, the shared connected and
 * not-connected status labels, and one of the ids. Every getData call builds a fresh list, and the
 * Huawei bracelet entry is added only when HuaWeiUtil.isHuaWei1() returns true during that call.
 */
package com.prinero.yijian.util.common;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;

import java.util.ArrayList;

public class AllDevicesDataYellow {
    //跑步机蓝牙
    public static final String TREADMILL_BLUE_EQUIPID = "equip_1";
    //跑步机wifi
    public static final String TREADMILL_WIFI_EQUIPID = "equip_2";

    //动感单车
    public static final String BICYCLE_EQUIPId = "equip_3";

    //划式肌训器
    public static final String ROWING_EQUIPId = "equip_5";


    //椭圆仪
    public static final String ELLIPTICAL_EQUIPId = "equip_7";

    //体重秤
    public static final String WEIGHING_SCALE_EQUIPID = "equip_8";

    //体脂秤
    public static final String FAT_SCALE_EQUIPID = "equip_9";

    //手环
    public static final String BRACELET_EQUIPId = "equip_10";

    //筋膜枪
    public static final String FASCIA_GUN_EQUIPID = "equip_11";

    //跳绳
    public static final String ROPE_SKIPPING_EQUIPID = "equip_12";

    //华为手环
    public static final String HUAWEI_BRACELET_EQUIPId = "equip_13";


    /**
     * Returns a new ArrayList on each call, so a caller may change it without affecting later
     * calls. The order is fixed and does not follow the id numbers: Bluetooth treadmill, Wi-Fi
     * treadmill, elliptical, bike, rowing, fat scale, weighing scale, bracelet, rope skipping,
     * then the optional Huawei bracelet. The list therefore holds 9 or 10 entries.
     */
    public static ArrayList<DeviceYellowBean> getData() {
        ArrayList<DeviceYellowBean> beanArrayList = new ArrayList<>();
        // Each string is read through the application context at call time, so names and labels
        // follow the locale in effect when getData runs. The fourth argument is a type tag. Only
        // four entries set it: "run" here, then "elliptical", "bicycle" and "rowing". Every other
        // entry passes an empty string.
        beanArrayList.add(new DeviceYellowBean(R.drawable.treadmill_blue_connected_yellow, R.drawable.treadmill_blue_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.treadmill), "run", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), TREADMILL_BLUE_EQUIPID));
        // The Wi-Fi treadmill reuses the same status labels but has its own name string and an
        // empty type tag, unlike the Bluetooth treadmill's "run".
        beanArrayList.add(new DeviceYellowBean(R.drawable.treadmill_wifi_connected_yellow, R.drawable.treadmill_wifi_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.treadmill_wifi), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), TREADMILL_WIFI_EQUIPID));
        beanArrayList.add(new DeviceYellowBean(R.drawable.elliptical_connected_yellow, R.drawable.elliptical_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.elliptical), "elliptical", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), ELLIPTICAL_EQUIPId));
        beanArrayList.add(new DeviceYellowBean(R.drawable.bike_connected_yellow, R.drawable.bike_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.bicycle), "bicycle", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), BICYCLE_EQUIPId));
        beanArrayList.add(new DeviceYellowBean(R.drawable.rowing_connected_yellow, R.drawable.rowing_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.rowing_machine), "rowing", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), ROWING_EQUIPId));
        beanArrayList.add(new DeviceYellowBean(R.drawable.fat_scale_connected_yellow, R.drawable.fat_scale_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.body_fat), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), FAT_SCALE_EQUIPID));
        beanArrayList.add(new DeviceYellowBean(R.drawable.weight_scale_connected_yellow, R.drawable.weight_scale_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.weighing_scale), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), WEIGHING_SCALE_EQUIPID));
        beanArrayList.add(new DeviceYellowBean(R.drawable.bracelet_connected_yellow, R.drawable.bracelet_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.bracelet), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), BRACELET_EQUIPId));
        // The same drawable is passed for both states, so this entry's icon looks the same whether
        // or not it is connected.
        beanArrayList.add(new DeviceYellowBean(R.drawable.rope_skipping, R.drawable.rope_skipping, HostHelper.getInstance().getAppContext().getString(R.string.rope_skipping), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), ROPE_SKIPPING_EQUIPID));
        // Evaluated on every call rather than cached. When it is false, the list ends with rope
        // skipping at 9 entries.
        if (HuaWeiUtil.isHuaWei1()) {
        beanArrayList.add(new DeviceYellowBean(R.drawable.huawei_bracelet_connected_yellow, R.drawable.huawei_bracelet_no_connect_yellow, HostHelper.getInstance().getAppContext().getString(R.string.huawei_bracelet), "", HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_connected), HostHelper.getInstance().getAppContext().getString(R.string.yellow_link_device_no_connect), HUAWEI_BRACELET_EQUIPId));
        }
        return beanArrayList;
    }
}
