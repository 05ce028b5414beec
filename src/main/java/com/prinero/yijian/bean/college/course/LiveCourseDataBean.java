/*
 * The outer class holds no fields; only the nested ListsBean carries a live id and a status.
 */
package com.prinero.yijian.bean.college.course;

/**
 * 教练的直播课程列表
 */
public class LiveCourseDataBean {
    public static class ListsBean {
        private int live_id;
        private int status; // 0 可预约 3 已预约

        public int getLive_id() {
            return live_id;
        }

        public int getStatus() {
            return status;
        }
    }
}
