/*
 * Holds the URL of one background music track for a scene course.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 场景课程的背景音乐
 */
public class SceneMusicYResp extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
