/*
 * Static entry point that maps treadmill button presses to TreadmillValue actions.
 */
package com.prinero.yijian.controller.device;

import com.prinero.yijian.TreadmillValue;

/**
 * 跑步机上按键发起的动作
 */
public class DeviceActionUtils {

    /**
     * 跑步机按了停止：停止计时、速度坡度归零。播报和上传由运动页面在看到isHaveStop后处理
     */
    public static void stop() {
        // Uses the stop variant that makes no announcement itself.
        TreadmillValue.stopRunNoVoice();
    }
}
