/*
 * Defines the contract for loading a course list: the model reports back through OnLoadListener,
 * and the view receives a success flag, a message and the result in one call.
 */
package com.prinero.yijian.mvp.ui.my.course.logic;

import com.prinero.yijian.bean.college.course.CourseListBean;

/**
 * 我的课程-逻辑类
 *
 */
public interface MyCourseContract {

    interface View{
        void onGetMyCourseList(boolean success, String errorMsg, CourseListBean resultData);
    }

    interface Model{

        interface OnLoadListener{
            void onComplete(CourseListBean resultData);
            void onError(String errorMsg);
        }

        void getMyCourseList(int page, int topic_id, OnLoadListener listener);
    }
}
