/*
 * Share payload of title, text, image and target URL, extending the library's BaseBean; all four
 * fields are read-only here.
 */
package com.prinero.yijian.bean.college.course;

import com.lib.entity.BaseBean;

/**
 * 课程分享内容
 */
public class ShareCourseData extends BaseBean {
    private String title;
    private String content;
    private String image;
    private String target_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTarget_url() {
        return target_url;
    }
}
