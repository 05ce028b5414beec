/*
 * Declares the Bluetooth control surface for a fascia gun. init selects the device; state reads,
 * use-time reads and combined commands then go to that device, and replies come back to the
 * listener set through setOnControllerListener. The nested enums pair each switch, gear and mode
 * constant with the integer code its getter returns.
 */
package com.prinero.yijian.mvp.ui.fasciagun.ble;

import com.clj.fastble.data.BleDevice;

/**
 * 筋膜枪蓝牙控制
 */
public interface IFasciaGunController {

    /**
     * 打开通知，之后的读写都发给这个设备
     */
    void init(BleDevice device);

    /**
     * 读取设备状态(同时把当前时间发给设备)
     */
    void readDeviceState();

    /**
     * 读取使用时间
     */
    void getUseTime();

    /**
     * 开关、档位、工作模式一起下发
     */
    void handleFasciaGun(SWITCH_DEVICE flag, GEAR gear, MODEL model);

    void setOnControllerListener(IBaseFasciaControllerListener l);

    void stop();

    void destroy();

    /**
     * 开关
     */
    enum SWITCH_DEVICE {
        /**
         * Each flag equals its ordinal, but the code comes from getFlag, so reordering the
         * constants would not change the codes.
         */
        CLOSE(0), OPEN(1);

        private final int flag;

        SWITCH_DEVICE(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * 档位 1-5
     */
    enum GEAR {
        /**
         * Gear codes run from 1 to 5, one above each ordinal; for example, THREE.getGear() gives 3
         * while THREE.ordinal() is 2.
         */
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int gear;

        GEAR(int gear) {
            this.gear = gear;
        }

        public int getGear() {
            return gear;
        }
    }

    /**
     * 工作模式：0 关闭(只按档位)，1 档位运行，2-5 放松、激活、按摩、恢复
     */
    enum MODEL {
        CLOSE(0), GEAR_MODE(1), RELAX(2), ACTIVATION(3), MASSAGE(4), RECOVERY(5);

        private final int model;

        MODEL(int model) {
            this.model = model;
        }

        public int getModel() {
            return model;
        }
    }

    interface IBaseFasciaControllerListener {
        void onDeviceStop();

        /**
         * 设备状态，约每秒一次(轮询的回复)
         *
         * @param deviceStatus  工作模式(见 MODEL，0 为停止)
         * @param gear          档位，0 为电机停止
         * @param power         电量百分比
         * @param operationTime 本次开机以来的工作秒数
         * @param version       设备型号文字
         */
        void onDeviceState(int deviceStatus, int gear, int power, int workTime, int operationTime, String version,
                           String mac, int hardwareCode, int softwareCode, String productModel);

        void onUseTimeGet(String temperature, String startTime, String endTime);
    }
}
