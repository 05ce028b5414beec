package com.prinero.yijian.data.bean.course;

import com.lib.entity.BaseBean;

/**
 * 收藏的课程
 */
public class CourseDetailBean extends BaseBean {
}
