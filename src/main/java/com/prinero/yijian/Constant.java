/*
 * Builds lookup tables once in a static block, from the controller's gear and mode enums and from
 * parallel arrays for gear labels and speeds. It also maps the numeric appliance code of a course
 * to a display name.
 */
package com.prinero.yijian;

import com.prinero.yijian.mvp.ui.fasciagun.ble.IFasciaGunController;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备相关的对照表
 */
public class Constant {

    /**
     * 筋膜枪档位(1-5) -> 控制指令的档位
     */
    public static final Map<Integer, IFasciaGunController.GEAR> gearMap = new HashMap<>();
    /**
     * 筋膜枪工作模式编号 -> 控制指令的模式
     */
    public static final Map<Integer, IFasciaGunController.MODEL> modelMap = new HashMap<>();
    /**
     * 档位的显示文字
     */
    public static final Map<Integer, String> DIGITAL_MAPPING = new HashMap<>();
    /**
     * 档位对应的转速（转/分钟）
     */
    public static final Map<Integer, String> rotationalSpeedMap = new HashMap<>();

    static {
        // Each key is the constant's getGear value. If two constants shared a value, the later one
        // in values() order would overwrite the earlier one.
        for (IFasciaGunController.GEAR gear : IFasciaGunController.GEAR.values()) {
            gearMap.put(gear.getGear(), gear);
        }
        for (IFasciaGunController.MODEL model : IFasciaGunController.MODEL.values()) {
            modelMap.put(model.getModel(), model);
        }
        // The two arrays must be the same length. Index i becomes gear i+1, so gear 3 maps to 三
        // and 2400.
        String[] digits = {"一", "二", "三", "四", "五"};
        String[] speeds = {"1800", "2100", "2400", "2700", "3200"};
        for (int i = 0; i < digits.length; i++) {
            DIGITAL_MAPPING.put(i + 1, digits[i]);
            rotationalSpeedMap.put(i + 1, speeds[i]);
        }
    }

    /**
     * 课程所用器械的名称：1 跑步机，2 动感单车，3 划船机，6 椭圆机
     */
    public static String getDeviceTypeName(int appliance) {
        // Every value other than 2, 3 or 6 falls to the default, including 1 and unknown codes.
        switch (appliance) {
            case 2:
                return "动感单车";
            case 3:
                return "划船机";
            case 6:
                return "椭圆机";
            default:
                return "跑步机";
        }
    }
}
