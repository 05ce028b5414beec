/*
 * Declares the contract for submitting a finished chapter. The Model reports finishCourseChapter's
 * HttpResult to a listener, and the View receives a success flag with an error message.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.prinero.yijian.api.common.HttpResult;

public interface CoursePlayContract {

    interface View {
        void onSubmitFinishChapter(boolean success, String errorMessage);
    }

    interface Model {
        void finishCourseChapter(long courseId, OnDataLoadListener<HttpResult> listener);

        interface OnDataLoadListener<T> {
            void onError(String errorMessage);

            void onComplete(T data);
        }
    }
}
