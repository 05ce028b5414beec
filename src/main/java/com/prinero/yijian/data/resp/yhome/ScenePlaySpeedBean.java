/*
 * Maps one range of exercise speed to the video playback rate used while the speed stays inside
 * it; all three values default to 0.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 场景课程: 运动速度在 [min_speed, max_speed] 时的视频倍速
 */
public class ScenePlaySpeedBean extends BaseBean {
    private float min_speed;
    private float max_speed;
    private float play_speed;

    public float getMin_speed() {
        return min_speed;
    }

    public float getMax_speed() {
        return max_speed;
    }

    public float getPlay_speed() {
        return play_speed;
    }
}
