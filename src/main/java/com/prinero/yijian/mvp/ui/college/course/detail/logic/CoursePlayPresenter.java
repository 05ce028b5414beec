/*
 * Bridges the chapter-finish request to the screen: finishCourseChapter asks
 * CoursePlayPresenterImpl to submit the chapter id and turns either outcome into one
 * onSubmitFinishChapter call on the view.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.content.Context;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;

public class CoursePlayPresenter<T extends CoursePlayContract.View> extends BasePresenter<T> {

    private final CoursePlayPresenterImpl mImpl;

    public CoursePlayPresenter(Context context) {
        mImpl = new CoursePlayPresenterImpl(context);
    }

    /**
     * 课程完成
     */
    public void finishCourseChapter(long chapterId) {
        mImpl.finishCourseChapter(chapterId, new CoursePlayContract.Model.OnDataLoadListener<HttpResult>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onComplete(HttpResult jiaLianCourseBean) {
                // The view is fetched and null-checked at callback time. The result's success flag
                // and message pass through, while an error becomes false with the error text.
                if (mViewRef.get() != null) {
                    mViewRef.get().onSubmitFinishChapter(jiaLianCourseBean.isSuccess(), jiaLianCourseBean.message);
                }
            }

            @Override
            public void onError(String error) {
                if (mViewRef.get() != null) {
                    mViewRef.get().onSubmitFinishChapter(false, error);
                }
            }
        });
    }
}
