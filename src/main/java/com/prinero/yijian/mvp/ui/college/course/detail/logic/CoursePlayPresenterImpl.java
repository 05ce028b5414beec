/*
 * Submits a finished chapter to the API for the current user, whose id is read through SPUtils,
 * and adapts the subscriber callbacks to the OnDataLoadListener given by the caller.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.util.SPUtils;

public class CoursePlayPresenterImpl extends BaseModel implements CoursePlayContract.Model {


    private final Context mContext;

    public CoursePlayPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void finishCourseChapter(long chapterId, final OnDataLoadListener<HttpResult> listener) {
        // The observer is stored in the inherited field before the call. Errors are flattened to
        // one string, so errorType 3 with message timeout reaches the listener as 3:timeout.
        getResultOnNext = new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult value) {
                listener.onComplete(value);
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                listener.onError(errorType + ":" + errorMsg);
            }
        };
        // The chapter id is sent as its decimal string.
        apiUtil.finishCourseChapter(new ProgressSubscriber<>(getResultOnNext, mContext, false), SPUtils.getUserIdString(mContext), String.valueOf(chapterId));
    }
}
