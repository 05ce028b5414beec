/*
 * Serializable so that Parcel.writeList in CoachBean can write each album entry.
 */
package com.prinero.yijian.bean.college.course.coach;

import java.io.Serializable;

/**
 * 教练相册图片
 */
public class CoachAlbumBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
