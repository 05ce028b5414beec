/*
 * Forwards a course-list request to the model implementation and turns its two listener callbacks
 * into one view call that carries a success flag.
 */
package com.prinero.yijian.mvp.ui.my.course.logic;

import android.content.Context;

import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.college.course.CourseListBean;

/**
 * 我的课程-P
 *
 */
public class MyCoursePresenter<T extends MyCourseContract.View> extends BasePresenter<T>{

    private final MyCoursePresenterImpl mImpl;

    public MyCoursePresenter(Context context){
        mImpl = new MyCoursePresenterImpl(context);
    }

    /**
     * 获取我的课程列表
     * @param page
     * @param pageSize
     */
    public void getMyCourseList(int page, int pageSize) {
        mImpl.getMyCourseList(page, pageSize, new MyCourseContract.Model.OnLoadListener() {
            @Override
            public void onComplete(CourseListBean resultData) {
                // mViewRef can yield null by the time the response arrives, so each callback
                // checks it first; if no view is attached, the result is dropped.
                if (mViewRef.get() != null)
                    mViewRef.get().onGetMyCourseList(true, "success", resultData);
            }

            @Override
            public void onError(String errorMsg) {
                // A failure passes null data, so the view must check the flag before it reads the
                // result.
                if (mViewRef.get() != null)
                    mViewRef.get().onGetMyCourseList(false, errorMsg, null);
            }
        });
    }
}
